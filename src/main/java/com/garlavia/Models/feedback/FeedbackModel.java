/*
 * Collects a feedback entry's title, comment and description, the users who created, updated and
 * are assigned it, a due date and metadata. The class has setters only, so the converter reads the
 * private fields directly when it writes the body.
 */
package com.garlavia.Models.feedback;

import com.garlavia.Models.account.user.UserDetailsModel;

/**
 * Body of the add-feedback call, written as JSON by the converter.
 */
public class FeedbackModel {

    /**
     * No field has a SerializedName, so each JSON key is the field name exactly as declared here;
     * renaming a field renames the key the server reads.
     */
    private String title;
    private String comment;
    private UserDetailsModel createdBy;
    private UserDetailsModel updatedBy;
    private UserDetailsModel assignee;
    /**
     * A plain string, so the date format is whatever the caller passes; nothing here parses or
     * checks it.
     */
    private String dueDate;
    private String description;
    private FeedbackMetaData metaData;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedBy(UserDetailsModel createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedBy(UserDetailsModel updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setAssignee(UserDetailsModel assignee) {
        this.assignee = assignee;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMetaData(FeedbackMetaData metaData) {
        this.metaData = metaData;
    }
}
