package com.elvino.yabei.bean;

import com.elvino.yabei.bean.common.CustomerFormBean;
import com.elvino.yabei.bean.common.ServicerFormBean;
import com.elvino.yabei.bean.common.UserFormBean;
import java.io.Serializable;

/**
 * Reply of customer/getCustomerDetail and servicer/getCustomerDetail: one form as the user,
 * the customer service and the clerk filled it. Travels in Intents, so all of it is Serializable.
 */
public class DispatchOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private UserFormBean userForm;
        private CustomerFormBean customerForm;
        private ServicerFormBean servicerForm;

        public UserFormBean getUserForm() {
            return userForm;
        }

        public CustomerFormBean getCustomerForm() {
            return customerForm;
        }

        public ServicerFormBean getServicerForm() {
            return servicerForm;
        }

        public void setServicerForm(ServicerFormBean servicerForm) {
            this.servicerForm = servicerForm;
        }
    }
}
