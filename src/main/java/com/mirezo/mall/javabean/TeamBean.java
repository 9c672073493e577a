/*
 * Holds one team name, read through its getter; there is no setter.
 */
package com.mirezo.mall.javabean;

public class TeamBean {
    private String teamName;

    public String getTeamName() {
        return teamName;
    }
}
