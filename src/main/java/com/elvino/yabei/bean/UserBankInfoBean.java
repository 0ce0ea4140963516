/*
 * Lists the user's payout accounts as rows, each with an id, a type string, the account name and
 * the bank name.
 */
package com.elvino.yabei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of bankAccount/getList: the user's bank and Alipay accounts.
 */
public class UserBankInfoBean extends BaseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Serializable, so one row can travel in an Intent or Bundle as a single extra. Its four
     * fields are strings and serialize along with it.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String type;
        private String accountName;
        private String bankName;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
