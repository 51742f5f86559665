/*
 * Holds subscription packages as plain data. The outer class has no state of its own; each package
 * is a Datum whose fields are filled and read through accessors.
 */
package com.zalvarel.atmtpro.dashboard;

/** The server's subscription packages; each package is a Datum. */
public class SubcriptionListModel {

    /**
     * A mutable holder with one field per package attribute, each set independently of the others.
     */
    public static class Datum {
        /**
         * Every value is kept exactly as the string given, with no parsing. Any numeric use of
         * price or period has to convert the text first.
         */
        private String id;
        private String title;
        private String price;
        private String period;
        private String periodType;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getPeriodType() {
            return periodType;
        }

        public void setPeriodType(String periodType) {
            this.periodType = periodType;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
