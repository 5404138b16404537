;; Stores JSON encoders for date and time types so Cheshire writes them as formatted strings, then
;; looks up the Redis key named by the first command-line argument and prints its value as JSON.
;; The encoders are registered when the namespace loads, before -main runs.
(ns session-player.core
  (:require [taoensso.carmine :as car :refer (wcar)]
            [cheshire.core]
            [cheshire.generate]
            [clojure.data.json :as json]
            [clj-time.core :as t]
            [clj-time.format :as f]
            [clj-time.coerce :as c]
            [clj-time.local :as l])
  (:gen-class))

;; Converts the value to a local date-time, then renders it with the given pattern through a
;; formatter in the local zone.
(defn format1 [c fmt]
  (f/unparse (f/formatter-local fmt) (l/to-local-date-time c))
  )
;; Each encoder applies globally to every later generate-string call. Date-only types use the day
;; pattern, and the rest keep seconds.
(cheshire.generate/add-encoder java.sql.Date
               (fn [c jsonGenerator]
                 (.writeString jsonGenerator (format1 c "yyyy-MM-dd"))
                 )
               )
(cheshire.generate/add-encoder java.sql.Timestamp
               (fn [c jsonGenerator]
                 (.writeString jsonGenerator (format1 c "yyyy-MM-dd HH:mm:ss"))
                 )
               )
(cheshire.generate/add-encoder java.util.Date
               (fn [c jsonGenerator]
                 (.writeString jsonGenerator (format1 c "yyyy-MM-dd HH:mm:ss"))
                 )
               )
(cheshire.generate/add-encoder org.joda.time.DateTime
               (fn [c jsonGenerator]
                 (.writeString jsonGenerator (format1 c "yyyy-MM-dd HH:mm:ss"))
                 )
               )
(cheshire.generate/add-encoder org.joda.time.DateMidnight
               (fn [c jsonGenerator]
                 (.writeString jsonGenerator (format1 (.toDateTime c) "yyyy-MM-dd"))
                 )
               )

(defn -main [& args]
  ;; With no argument, no lookup happens and nothing is printed.
  (when-let [key (first args)]
      ;; A nil connection spec lets carmine use its defaults. A missing key returns nil, so nothing
      ;; is printed.
      (if-let [val (wcar nil (car/get key))]
	  (println (cheshire.core/generate-string val))
	  )))
