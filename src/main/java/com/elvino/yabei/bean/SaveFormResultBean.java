package com.elvino.yabei.bean;

/**
 * Reply of customer/updateForm and servicer/saveFormInfo: the id of the saved form.
 */
public class SaveFormResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
