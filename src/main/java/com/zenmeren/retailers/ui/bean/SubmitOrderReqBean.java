/*
 * Carries the fields of an order submission request: merchant, address, recipient name and phone,
 * remark, a type code, and an appointment status and time. Fields are public and the accessors
 * only read or write them.
 */
package com.zenmeren.retailers.ui.bean;

public class SubmitOrderReqBean {

    /**
     * appointmentStatus and appointmentTime are stored independently. Nothing here requires a time
     * when the status is set, or clears the time otherwise.
     */
    public int appointmentStatus;
    public String appointmentTime;
    /**
     * customerAddressId is a string while merchantId is an int, so the two ids take different
     * types when filled in.
     */
    public String customerAddressId;
    public int merchantId;
    public String receivePhoneNumber;
    public String receiveUsername;
    public String remark;
    public int type;

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getCustomerAddressId() {
        return customerAddressId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getReceivePhoneNumber() {
        return receivePhoneNumber;
    }

    public String getReceiveUsername() {
        return receiveUsername;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setCustomerAddressId(String customerAddressId) {
        this.customerAddressId = customerAddressId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setReceivePhoneNumber(String receivePhoneNumber) {
        this.receivePhoneNumber = receivePhoneNumber;
    }

    public void setReceiveUsername(String receiveUsername) {
        this.receiveUsername = receiveUsername;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
