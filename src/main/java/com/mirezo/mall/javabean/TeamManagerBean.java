/*
 * Response for the my-team request. The data gives a team head count and a page of first-level
 * members. Each first-level member carries its own list of second-level members as
 * ChildResultBean. The full path to the first level is
 * getData().getUserGroupDto().getSubFirstUserList().getResult(). Any link in that chain is null if
 * the server omits it.
 */
package com.mirezo.mall.javabean;

import com.mirezo.mall.net.bean.BaseBean;

import java.util.List;

/**
 * 我的团队：一级成员分页，各带其二级成员
 */
public class TeamManagerBean extends BaseBean<TeamManagerBean.TeamData> {
    public static class TeamData {
        /**
         * The head count is a string, so parse it before using it as a number.
         */
        private String personSize;//团队人数
        private SubFirstUserListBean userGroupDto;

        public String getPersonSize() {
            return personSize;
        }

        public SubFirstUserListBean getUserGroupDto() {
            return userGroupDto;
        }

        /**
         * This wrapper and SubFirstUserList add two nesting levels that only mirror the JSON
         * shape. They carry no data of their own.
         */
        public static class SubFirstUserListBean {
            private SubFirstUserList subFirstUserList;

            public SubFirstUserList getSubFirstUserList() {
                return subFirstUserList;
            }

            public static class SubFirstUserList {
                /**
                 * The members on the current page. Null or empty when the team has no first-level
                 * members.
                 */
                private List<ResultBean> result;

                public List<ResultBean> getResult() {
                    return result;
                }

                public static class ResultBean {
                    private String mobile;
                    private String realName;
                    private String userName;
                    private String nickName;
                    private String createTime;
                    private String icon;
                    /**
                     * Compare as a string with "0"; any other value, including null, is not the
                     * inactive code.
                     */
                    private String isActivation;//"0" 未激活

                    public String getMobile() {
                        return mobile;
                    }

                    public String getRealName() {
                        return realName;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public String getIsActivation() {
                        return isActivation;
                    }

                    /**
                     * Second-level members reuse every ResultBean field. Because they inherit this
                     * list as well, one class covers both levels.
                     */
                    private List<ChildResultBean> subSecondUserList;

                    public List<ChildResultBean> getSubSecondUserList() {
                        return subSecondUserList;
                    }

                    /** A second-level member: the same fields (its own sub list stays empty). */
                    public static class ChildResultBean extends ResultBean {
                    }
                }
            }
        }
    }
}
