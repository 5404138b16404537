;; Needs Redis on 127.0.0.1:6379 (.ci/run starts one); values are put in with redis-cli and removed after.
(ns session-player.core-test
  (:require [clojure.test :refer [deftest is testing]]
            [clojure.java.shell :refer [sh]]
            [cheshire.core]
            [taoensso.nippy :as nippy]
            [session-player.core :as core]))

;; Timestamp/valueOf reads this text as local time, and the date tests below expect it back
;; unchanged.
(def local-time "2026-12-23 10:11:12")

;; Going through Timestamp gives a plain java.util.Date at that local time, to whole seconds.
(defn- local-date [] (java.util.Date. (.getTime (java.sql.Timestamp/valueOf local-time))))

(defn- main-output [& args]
  ;; Captures everything -main prints, so tests compare the whole output, trailing newline
  ;; included.
  (with-out-str (apply core/-main args)))

(deftest prints-a-key-as-json
  (let [plain "session-player-test:plain"
        frozen "session-player-test:frozen"]
    (try
      (sh "redis-cli" "set" plain "hello")
      ;; With -x, redis-cli takes the value from stdin; the 0x00 0x3E prefix before nippy's bytes
      ;; marks stored Clojure data to be thawed.
      (sh "redis-cli" "-x" "set" frozen
          :in (byte-array (concat [0 0x3E] (nippy/freeze {:user "ann" :at (local-date)}))))
      (is (= "\"hello\"\n" (main-output plain)))
      (is (= (str "{\"user\":\"ann\",\"at\":\"" local-time "\"}\n") (main-output frozen)))
      ;; Deletes both keys even when an assertion throws.
      (finally (sh "redis-cli" "del" plain frozen)))))

(deftest prints-nothing-without-an-argument
  (is (= "" (main-output))))

(deftest prints-nothing-for-a-missing-key
  ;; Deleting first ensures the key is absent whatever earlier runs left.
  (sh "redis-cli" "del" "session-player-test:missing")
  (is (= "" (main-output "session-player-test:missing"))))

(deftest encoders-write-dates
  (testing "day types"
    (is (= "\"2026-12-23\"" (cheshire.core/generate-string (java.sql.Date/valueOf "2026-12-23"))))
    (is (= "\"2026-12-23\"" (cheshire.core/generate-string (org.joda.time.DateMidnight. 2026 12 23)))))
  (testing "types with seconds"
    ;; Several arguments to = require all three date types to give the same text.
    (is (= (str "\"" local-time "\"")
           (cheshire.core/generate-string (java.sql.Timestamp/valueOf local-time))
           (cheshire.core/generate-string (local-date))
           (cheshire.core/generate-string (org.joda.time.DateTime. 2026 12 23 10 11 12))))))
