/*
 * Wraps one bank card name string, which is null when absent.
 */
package com.zenmeren.retailers.ui.bean;

public class BankBinNameBean {
    public static class DataBean {
        private String bankCardName;

        public String getBankCardName() {
            return bankCardName;
        }
    }
}
