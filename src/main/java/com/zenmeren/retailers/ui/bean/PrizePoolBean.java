/*
 * Read-only prize pool snapshot: amounts and times as strings, point counts and refreshTime as
 * ints, plus two lists of record strings.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class PrizePoolBean {
    public static class DataBean {
        /**
         * Both record lists are null, not empty, when unset, so check them before iterating.
         */
        private List<String> bonusRecords;
        private String currentAmount;
        /**
         * currentTime and endTime are strings; parse both before computing any interval between
         * them.
         */
        private String currentTime;
        private int diamondPoints;
        private String endTime;
        private String estimationObtainAmount;
        private String exchangeAmount;
        private int kingsPoints;
        private List<String> pointsExchangeRecords;
        /**
         * An int that reads 0 when unset; nothing here gives it a unit.
         */
        private int refreshTime;

        public List<String> getBonusRecords() {
            return bonusRecords;
        }

        public String getCurrentAmount() {
            return currentAmount;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public int getDiamondPoints() {
            return diamondPoints;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEstimationObtainAmount() {
            return estimationObtainAmount;
        }

        public String getExchangeAmount() {
            return exchangeAmount;
        }

        public int getKingsPoints() {
            return kingsPoints;
        }

        public List<String> getPointsExchangeRecords() {
            return pointsExchangeRecords;
        }

        public int getRefreshTime() {
            return refreshTime;
        }
    }
}
