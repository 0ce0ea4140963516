/*
 * Holds one message's order id and an expenses object whose only field is its content text.
 */
package com.elvino.yabei.bean;

/**
 * Reply of member/getMessage: one message with its order and expense.
 */
public class MessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;
        /**
         * Null when the reply has no expenses, so check it before calling getContent.
         */
        private ExpensesBean expenses;

        public String getOrderId() {
            return orderId;
        }

        public ExpensesBean getExpenses() {
            return expenses;
        }

        public static class ExpensesBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
