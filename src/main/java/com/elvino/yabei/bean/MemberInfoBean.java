/*
 * Holds one member's profile together with a single bank account and a list of bank accounts, all
 * inside data. The profile and each account are plain strings with getters only.
 */
package com.elvino.yabei.bean;

import java.util.List;

/**
 * Reply of servicer/getMemberInfo: a member with the default and all payee accounts.
 */
public class MemberInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MemberBean member;
        /**
         * bank and banks are filled independently; nothing here checks that bank is one of the
         * entries in banks, and either may be null.
         */
        private BankBean bank;
        private List<BankBean> banks;

        public MemberBean getMember() {
            return member;
        }

        public BankBean getBank() {
            return bank;
        }

        public List<BankBean> getBanks() {
            return banks;
        }

        public static class MemberBean {

            private String userName;
            private String realName;
            private String idCard;
            private String phone;
            /**
             * The order count arrives as text, so Integer.parseInt is needed for arithmetic and
             * throws NumberFormatException on null or non-digit text.
             */
            private String orderCount;

            public String getUserName() {
                return userName;
            }

            public String getRealName() {
                return realName;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getPhone() {
                return phone;
            }

            public String getOrderCount() {
                return orderCount;
            }
        }

        public static class BankBean {

            /**
             * type is a text code whose values this class does not define; compare with equals.
             */
            private String type;
            private String userName;
            private String accountName;
            private String bankName;

            public String getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public String getAccountName() {
                return accountName;
            }

            public String getBankName() {
                return bankName;
            }
        }
    }
}
