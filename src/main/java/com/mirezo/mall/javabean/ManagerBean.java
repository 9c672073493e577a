/*
 * Holds a single manager name, with a getter and a setter.
 */
package com.mirezo.mall.javabean;

public class ManagerBean {
    private String managerName;

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }
}
