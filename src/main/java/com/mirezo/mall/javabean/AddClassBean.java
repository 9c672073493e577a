/*
 * Models the region picker as a three-level tree, from province to city to area, where each level
 * holds an id, a name, a selection flag and, above the last level, its child list. Only the flags
 * have setters, so selection is the one part that can change after the tree is filled.
 */
package com.mirezo.mall.javabean;

import java.util.List;

/**
 * 省市区选择：省，下含市，市下含区
 */
public class AddClassBean {
    private String id;
    private String name;
    private boolean status;//是否选中
    /**
     * Cities of this province; each city holds its own area list.
     */
    private List<ChildCity> city;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ChildCity> getCity() {
        return city;
    }

    public static class ChildCity {
        private String id;
        private String name;
        /**
         * Selection flag for this city, kept apart from the province's flag.
         */
        private boolean status;
        private List<AreaCity> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<AreaCity> getArea() {
            return area;
        }

        /**
         * Leaf level, with no child list below it.
         */
        public static class AreaCity {
            private String id;
            private String name;
            private boolean status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
