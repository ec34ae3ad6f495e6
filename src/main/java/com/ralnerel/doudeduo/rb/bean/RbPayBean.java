package com.ralnerel.doudeduo.rb.bean;

/**
 * Event "pay_close_page": the pay status and the screen the payment started from.
 */
public class RbPayBean {
    private int status;
    private String startFrom;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }
}
