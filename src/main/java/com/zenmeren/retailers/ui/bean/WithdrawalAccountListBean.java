/*
 * Read-only list of withdrawal accounts plus a merchant type; each account row has bank fields, an
 * alipayAccount field and an int type.
 */
package com.zenmeren.retailers.ui.bean;

import java.util.List;

public class WithdrawalAccountListBean {
    public static class DataBean {
        /**
         * Null when unset, so guard it before iterating.
         */
        private List<ListBean> list;
        /**
         * An int that reads 0 when unset.
         */
        private int merchantType;

        public List<ListBean> getList() {
            return list;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public static class ListBean {
            private String accountBank;
            private String accountName;
            private String actualName;
            private String alipayAccount;
            private String bankAccount;
            private String bankName;
            /**
             * An int that reads 0 when unset; every row has both the bank fields and
             * alipayAccount, and nothing in the class ties which of them are filled to this value.
             */
            private int type;

            public String getAccountBank() {
                return accountBank;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getActualName() {
                return actualName;
            }

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankName() {
                return bankName;
            }

            public int getType() {
                return type;
            }
        }
    }
}
