/*
 * Carries two phone-related strings, cellphone and hideCellphone, each starting empty; because the
 * class is Serializable both fields are part of its serialized form, and toString prints both
 * values verbatim.
 */
package com.mirito.common.entities;

import java.io.Serializable;

public class IdentityVerifyResult implements Serializable {
    private String cellphone = "";
    private String hideCellphone = "";

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getHideCellphone() {
        return hideCellphone;
    }

    public void setHideCellphone(String hideCellphone) {
        this.hideCellphone = hideCellphone;
    }

    @Override
    public String toString() {
        return "IdentityVerifyResult{" +
                "cellphone='" + cellphone + '\'' +
                ", hideCellphone='" + hideCellphone + '\'' +
                '}';
    }
}
