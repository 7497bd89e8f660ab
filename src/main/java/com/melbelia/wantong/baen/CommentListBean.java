/*
 * Models a top-level comment with its author's id, name and avatar and its content, plus a list of
 * replies as CommentsBean. Fields have getters only, and nothing in these classes assigns them.
 */
package com.melbelia.wantong.baen;

import java.util.List;

public class CommentListBean {
    private String id;
    private String memberId;
    private List<CommentsBean> comments;
    private String memberName;
    private String memberAvatar;
    private String content;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getContent() {
        return content;
    }

    /**
     * Each reply carries its own author id, name and avatar, a target name and content, but no id
     * field of its own.
     */
    public static class CommentsBean {
        private String memberId;
        private String memberName;
        private String memberAvatar;
        private String targetName;
        private String content;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public String getTargetName() {
            return targetName;
        }

        public String getContent() {
            return content;
        }
    }
}
