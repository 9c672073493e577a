/*
 * Carries download progress as two long counts, a file path and a failure flag; the constructor
 * sets the counts and the path, and failed starts false until setFailed is called.
 */
package com.mirezo.mall.javabean;

public class EventDownLoad {
    long completedTaskCount;
    long taskCount;
    String filepath;
    boolean failed;

    /**
     * Takes taskCount before completedTaskCount, the reverse of the field order; both are long, so
     * swapping the arguments still compiles.
     */
    public EventDownLoad(long taskCount, long completedTaskCount,String filepath) {
        this.completedTaskCount = completedTaskCount;
        this.taskCount = taskCount;
        this.filepath = filepath;
    }

    public String getFilepath() {
        return filepath;
    }

    public long getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(long taskCount) {
        this.taskCount = taskCount;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public long getCompletedTaskCount() {
        return completedTaskCount;
    }

    public void setCompletedTaskCount(long completedTaskCount) {
        this.completedTaskCount = completedTaskCount;
    }
}
