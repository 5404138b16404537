;; Stand-in for carmine, the Redis client, which no registry reached here serves. It holds only what
;; session-player.core calls: wcar and get, speaking Redis's protocol (RESP) over a socket. Values
;; carmine stored as Clojure data (its marker 0x00 0x3E, then nippy's bytes) are thawed by nippy.
(ns taoensso.carmine
  (:refer-clojure :exclude [get])
  (:require [taoensso.nippy :as nippy])
  (:import (java.io DataInputStream OutputStream)
           (java.net Socket)
           (java.nio.charset StandardCharsets)))

(def ^:dynamic *conn* nil)

(defn- utf8 ^bytes [^String s] (.getBytes s StandardCharsets/UTF_8))

(defn- read-line-crlf ^String [^DataInputStream in]
  (let [sb (StringBuilder.)]
    (loop [b (.readUnsignedByte in)]
      (if (= b 13)
        (do (.readUnsignedByte in) (str sb))
        (do (.append sb (char b)) (recur (.readUnsignedByte in)))))))

(defn- bulk-value [^bytes bs]
  (if (and (> (alength bs) 1) (= 0 (aget bs 0)) (= 0x3E (aget bs 1)))
    (nippy/thaw (java.util.Arrays/copyOfRange bs 2 (alength bs)))
    (String. bs StandardCharsets/UTF_8)))

(defn- read-reply [^DataInputStream in]
  (let [line (read-line-crlf in)
        body (subs line 1)]
    (case (first line)
      \$ (let [n (Long/parseLong body)]
           (when-not (neg? n)
             (let [bs (byte-array n)]
               (.readFully in bs)
               (read-line-crlf in)
               (bulk-value bs))))
      \- (throw (ex-info body {:reply line}))
      (throw (ex-info (str "Unexpected Redis reply: " line) {:reply line})))))

(defn- command [& args]
  (let [{^OutputStream out :out in :in} *conn*]
    (.write out (utf8 (str "*" (count args) "\r\n")))
    (doseq [a args :let [bs (utf8 (str a))]]
      (.write out (utf8 (str "$" (alength bs) "\r\n")))
      (.write out bs)
      (.write out (utf8 "\r\n")))
    (.flush out)
    (read-reply in)))

(defn get [key] (command "GET" key))

(defn with-conn*
  "The program passes only a nil spec, carmine's defaults: Redis on this machine's port 6379."
  [_spec f]
  (with-open [socket (Socket. "127.0.0.1" 6379)]
    (binding [*conn* {:out (.getOutputStream socket)
                      :in (DataInputStream. (.getInputStream socket))}]
      (f))))

(defmacro wcar [spec & body]
  `(with-conn* ~spec (fn [] ~@body)))
