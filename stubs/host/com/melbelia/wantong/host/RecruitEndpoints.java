// Stand-in server (see StandInServer): live recruiting. Seekers ("jobSeekers") and companies
// ("jobCompanies") belong to a user ("userId"; the user's "job" holds its role for userDetail),
// their videos are in "videos", a company's positions in "jobPositions", its invitations of
// seekers in "jobInvites", and the videos' likes, comments and shares in "videoLikes",
// "videoComments" and each video's "shareNumber".
package com.melbelia.wantong.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.melbelia.wantong.host.StandInServer.fail;
import static com.melbelia.wantong.host.StandInServer.notLoggedIn;
import static com.melbelia.wantong.host.StandInServer.ok;
import static com.melbelia.wantong.host.StandInServer.page;
import static com.melbelia.wantong.host.StandInServer.pick;

class RecruitEndpoints {

    static void register(final StandInServer server) {
        registerProfiles(server);
        registerUploads(server);
        // 企业视频：城市、分类、职位、行业筛选（空或 0 不筛）
        server.route("api/job/company/videos", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : filtered(server, call)) {
                JsonObject v = e.getAsJsonObject();
                JsonObject company = server.find("jobCompanies", "userId", v.get("userId").getAsString());
                if (company == null) continue;
                JsonObject dto = pick(v, "videoId", "image");
                dto.add("companyName", company.get("companyName"));
                dto.add("companyCity", company.get("city"));
                dto.add("industryName", company.get("industryName"));
                dto.add("companyScale", company.get("scale"));
                found.add(dto);
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/job/seeker/videos", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : filtered(server, call)) {
                JsonObject v = e.getAsJsonObject();
                JsonObject seeker = server.find("jobSeekers", "userId", v.get("userId").getAsString());
                if (seeker == null) continue;
                JsonObject dto = pick(v, "videoId", "image", "id", "city");
                dto.add("memberId", v.get("userId"));
                dto.add("jobSeeker", pick(seeker, "positionName", "name", "salaryRequirement"));
                found.add(dto);
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/spark/seekerVideoDetail", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject v = server.find("videos", "id", call.param("id"));
            JsonObject seeker = v == null ? null : server.find("jobSeekers", "userId", v.get("userId").getAsString());
            if (seeker == null) return fail(0, "视频不存在");
            JsonObject dto = pick(seeker, "name", "city", "positionName", "experienceYear", "status");
            dto.add("seekerId", seeker.get("id"));
            dto.add("mobile", seeker.get("phone"));
            dto.add("salary", seeker.get("salaryRequirement"));
            JsonObject video = new JsonObject();
            String videoId = v.get("videoId").getAsString();
            video.addProperty("videoId", videoId);
            video.addProperty("memberAvatar", "");
            video.addProperty("followType", followed(server, call.user, v.get("userId").getAsString()) ? "1" : "0");
            video.addProperty("likeType", likeOf(server, call.user, videoId) == null ? "0" : "1");
            video.addProperty("likeNumber", String.valueOf(count(server, "videoLikes", videoId)));
            video.addProperty("commentNumber", String.valueOf(count(server, "videoComments", videoId)));
            dto.add("sparkVideo", video);
            return ok(dto);
        });

        // 点赞：type 为 1（已赞）时取消，否则点赞
        server.route("api/spark/likeVideo", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject like = likeOf(server, call.user, call.param("videoId"));
            if ("1".equals(call.param("type"))) {
                if (like != null) server.list("videoLikes").remove(like);
            } else if (like == null) {
                like = new JsonObject();
                like.addProperty("videoId", call.param("videoId"));
                like.add("userId", call.user.get("id"));
                server.list("videoLikes").add(like);
            }
            return ok(new JsonObject());
        });

        server.route("api/spark/videoComments", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("videoComments")) {
                if (e.getAsJsonObject().get("videoId").getAsString().equals(call.param("videoId"))) found.add(e);
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/spark/addVideoComment", call -> {
            if (call.user == null) return notLoggedIn();
            if (call.param("content").trim().isEmpty()) return fail(0, "请输入评论内容");
            JsonObject comment = said(call);
            comment.addProperty("id", String.valueOf(server.list("videoComments").size() + 1));
            comment.addProperty("videoId", call.param("videoId"));
            comment.add("comments", new JsonArray());
            server.list("videoComments").add(comment);
            return ok(new JsonObject());
        });

        // 回复评论：targetName 为被回复者
        server.route("api/spark/addMemberComment", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject comment = server.find("videoComments", "id", call.param("commentId"));
            if (comment == null) return fail(0, "评论不存在");
            JsonObject reply = said(call);
            JsonObject target = server.userById(call.param("commentAnnouncerId"));
            reply.addProperty("targetName", target == null ? "" : target.get("nickname").getAsString());
            comment.getAsJsonArray("comments").add(reply);
            return ok(new JsonObject());
        });

        server.route("api/spark/shareVideo", call -> {
            JsonObject v = server.find("videos", "videoId", call.param("videoId"));
            if (v == null) return fail(0, "视频不存在");
            v.addProperty("shareNumber", shares(v) + 1);
            return ok(new JsonObject());
        });

        server.route("api/spark/shareNumber", call -> {
            JsonObject v = server.find("videos", "videoId", call.param("videoId"));
            JsonObject dto = new JsonObject();
            dto.addProperty("shareNumber", v == null ? 0 : shares(v));
            return ok(dto);
        });

        // 企业邀请求职者面试
        server.route("api/job/company/invite", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = server.find("jobCompanies", "userId", call.user.get("id").getAsString());
            if (company == null) return fail(0, "请先完善企业信息");
            JsonObject seeker = server.find("jobSeekers", "id", call.param("seekerId"));
            if (seeker == null) return fail(0, "求职者不存在");
            for (JsonElement e : server.list("jobInvites")) {
                JsonObject i = e.getAsJsonObject();
                if (i.get("companyId").equals(company.get("id")) && i.get("seekerId").equals(seeker.get("id"))) {
                    return fail(0, "已邀请过该求职者");
                }
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("id", server.list("jobInvites").size() + 1);
            invite.add("companyId", company.get("id"));
            invite.add("seekerId", seeker.get("id"));
            invite.addProperty("status", 1);
            server.list("jobInvites").add(invite);
            return ok(new JsonObject());
        });

        // 企业邀请过的求职者
        server.route("api/job/company/inviteList", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = server.find("jobCompanies", "userId", call.user.get("id").getAsString());
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("jobInvites")) {
                JsonObject i = e.getAsJsonObject();
                if (company == null || !i.get("companyId").equals(company.get("id"))) continue;
                JsonObject seeker = server.find("jobSeekers", "id", i.get("seekerId").getAsString());
                JsonObject dto = pick(seeker, "experienceYear", "industryName", "profile", "education", "salaryRequirement");
                dto.add("seekerId", seeker.get("id"));
                dto.add("seekerName", seeker.get("name"));
                dto.add("status", i.get("status"));
                found.add(dto);
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        // 邀请了求职者的企业
        server.route("api/job/seeker/sendList", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject seeker = server.find("jobSeekers", "userId", call.user.get("id").getAsString());
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("jobInvites")) {
                JsonObject i = e.getAsJsonObject();
                if (seeker == null || !i.get("seekerId").equals(seeker.get("id"))) continue;
                JsonObject company = server.find("jobCompanies", "id", i.get("companyId").getAsString());
                JsonObject dto = pick(company, "companyLogo", "companyName", "city", "industryName", "scale");
                dto.add("companyId", company.get("id"));
                dto.add("status", i.get("status"));
                int positions = 0;
                for (JsonElement p : server.list("jobPositions")) {
                    if (p.getAsJsonObject().get("companyId").equals(company.get("id"))) {
                        positions++;
                        dto.add("companyPositionName", p.getAsJsonObject().get("name"));
                    }
                }
                dto.addProperty("positionNumber", positions);
                found.add(dto);
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        // 企业或求职者最新的视频
        server.route("api/spark/jobVideo", call -> {
            JsonObject owner = call.params.containsKey("companyId")
                    ? server.find("jobCompanies", "id", call.param("companyId"))
                    : server.find("jobSeekers", "id", call.param("seekerId"));
            JsonObject latest = null;
            for (JsonElement e : server.list("videos")) {
                if (owner != null && e.getAsJsonObject().get("userId").equals(owner.get("userId"))) latest = e.getAsJsonObject();
            }
            return latest == null ? fail(0, "暂无视频") : ok(pick(latest, "videoId", "title", "image"));
        });
    }

    /** The uploaded videos: CC's categories and uploads, the record after the CC upload, my videos, deleting one. */
    static void registerUploads(final StandInServer server) {
        // CC 的视频分类，CC 自己的格式：{"video":{"category":[{"id", "name", "sub-category"}]}}
        server.route("api/video/category", call -> {
            JsonObject video = new JsonObject();
            video.add("category", server.list("ccCategories"));
            JsonObject reply = new JsonObject();
            reply.add("video", video);
            return reply;
        });

        // CC 上传（CC 上传替身读完文件后）：记下视频 id 和它的标题等信息
        server.route("api/video/upload", call -> {
            JsonObject video = new JsonObject();
            for (String field : new String[]{"videoid", "title", "tag", "description", "categoryid"}) {
                video.addProperty(field, call.param(field));
            }
            server.list("ccVideos").add(video);
            JsonObject reply = new JsonObject();
            reply.add("video", video);
            return reply;
        });

        // 上传凭证：封面图存到本机（OSS 替身），凭证只在本次有效
        server.route("admin/oss/token", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject dto = new JsonObject();
            dto.addProperty("securityToken", java.util.UUID.randomUUID().toString().replace("-", ""));
            dto.addProperty("expiration", System.currentTimeMillis() + 3600_000L);
            return ok(dto);
        });

        server.route("api/spark/uploadVideo", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject uploaded = server.find("ccVideos", "videoid", call.param("videoId"));
            if (uploaded == null) return fail(0, "视频上传未完成");
            JsonObject video = new JsonObject();
            int last = 0;
            for (JsonElement e : server.list("videos")) {
                if (e.getAsJsonObject().has("id")) last = Math.max(last, e.getAsJsonObject().get("id").getAsInt());
            }
            video.addProperty("id", last + 1);
            video.addProperty("videoId", call.param("videoId"));
            video.add("title", uploaded.get("title"));
            video.addProperty("image", call.param("coverImg"));
            video.addProperty("category", "1");
            for (String field : new String[]{"city", "videoType", "jobPositionId", "industryNo"}) {
                video.addProperty(field, call.param(field));
            }
            video.add("userId", call.user.get("id"));
            video.addProperty("status", "1");
            server.list("videos").add(video);
            return ok(new JsonObject());
        });

        server.route("api/spark/myVideos", call -> {
            if (call.user == null) return notLoggedIn();
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("userId").equals(call.user.get("id")) && v.get("title").getAsString().contains(call.param("title"))) {
                    found.add(pick(v, "videoId", "title", "image"));
                }
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/spark/deleteVideo", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject video = server.find("videos", "videoId", call.param("videoId"));
            if (video == null || !video.get("userId").equals(call.user.get("id"))) return fail(0, "视频不存在");
            server.list("videos").remove(video);
            JsonObject dto = new JsonObject();
            dto.addProperty("status", 1);
            return ok(dto);
        });
    }

    /** The profiles: a seeker's and a company's with its recruiter contacts and positions. */
    static void registerProfiles(final StandInServer server) {
        server.route("api/job/seeker/detail", call -> {
            JsonObject seeker = server.find("jobSeekers", "id", call.param("id"));
            return seeker == null ? fail(0, "求职者不存在") : ok(seeker);
        });

        // 求职者资料：新建或更新本人的资料，身份记入 job
        server.route("api/job/seeker/add", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject seeker = server.find("jobSeekers", "userId", call.user.get("id").getAsString());
            if (seeker == null) {
                seeker = new JsonObject();
                seeker.addProperty("id", server.list("jobSeekers").size() + 1);
                seeker.add("userId", call.user.get("id"));
                seeker.addProperty("city", call.user.has("city") ? call.user.get("city").getAsString() : "");
                seeker.addProperty("status", 1);
                server.list("jobSeekers").add(seeker);
            }
            for (String field : new String[]{"name", "phone", "mail", "experienceYear", "profile", "lastCompany"}) {
                seeker.addProperty(field, call.param(field));
            }
            seeker.addProperty("education", call.intParam("education", 0));
            seeker.addProperty("salaryRequirement", call.intParam("salaryRequirement", 0));
            seeker.addProperty("jobPositionId", call.intParam("jobPositionId", 0));
            JsonObject position = server.find("positions", "id", call.param("jobPositionId"));
            seeker.addProperty("positionName", position == null ? "" : position.get("name").getAsString());
            role(call.user, "seekerId", seeker);
            return ok(new JsonObject());
        });

        server.route("api/job/company/detail", call -> {
            JsonObject company = server.find("jobCompanies", "id", call.param("id"));
            return company == null ? fail(0, "企业不存在") : ok(company);
        });

        server.route("api/job/company/set", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = companyOf(server, call);
            return company == null ? fail(0, "请先完善企业信息") : ok(company);
        });

        server.route("api/job/company/recruiter/update", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = companyOf(server, call);
            if (company == null) return fail(0, "请先完善企业信息");
            company.addProperty("companyPhone", call.param("userPhone"));
            company.addProperty("companyMail", call.param("userMail"));
            return ok(company);
        });

        // 企业申请：新建或更新本人的企业，logo 为上传的文件或已有的地址
        server.route("api/job/company/apply", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = companyOf(server, call);
            if (company == null) {
                company = new JsonObject();
                company.addProperty("id", server.list("jobCompanies").size() + 1);
                company.add("userId", call.user.get("id"));
                server.list("jobCompanies").add(company);
            }
            for (String field : new String[]{"areaId", "address", "companyName", "shortName", "companyProfile"}) {
                company.addProperty(field, call.param(field));
            }
            AddressEndpoints.addAreaNames(company, call.param("areaId"));
            company.addProperty("industryNo", call.intParam("industryNo", 0));
            company.addProperty("scale", call.intParam("scale", 0));
            JsonObject industry = server.find("industries", "industryNo", call.param("industryNo"));
            company.addProperty("industryName", industry == null ? "" : industry.get("industryName").getAsString());
            company.addProperty("companyLogo", call.params.containsKey("companyLogo")
                    ? call.param("companyLogo") : call.param("companyLogoUrl"));
            role(call.user, "companyId", company);
            return ok(new JsonObject());
        });

        server.route("api/job/company/position/add", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = companyOf(server, call);
            if (company == null) return fail(0, "请先完善企业信息");
            if (call.param("name").trim().isEmpty()) return fail(0, "请输入职位名称");
            JsonObject position = new JsonObject();
            int last = 0;
            for (JsonElement e : server.list("jobPositions")) last = Math.max(last, e.getAsJsonObject().get("id").getAsInt());
            position.addProperty("id", last + 1);
            position.add("companyId", company.get("id"));
            position.addProperty("name", call.param("name"));
            position.add("city", company.get("city"));
            position.addProperty("experienceYear", call.param("experienceYear"));
            position.addProperty("education", call.intParam("education", 0));
            position.addProperty("salary", call.intParam("salary", 0));
            position.addProperty("profile", call.param("profile"));
            server.list("jobPositions").add(position);
            return ok(new JsonObject());
        });

        server.route("api/job/company/position/positionList", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = companyOf(server, call);
            JsonArray found = new JsonArray();
            for (JsonElement e : server.list("jobPositions")) {
                if (company != null && e.getAsJsonObject().get("companyId").equals(company.get("id"))) found.add(e);
            }
            return ok(page(found, call.intParam("pageNumber", 1), call.intParam("pageSize", 10)));
        });

        server.route("api/job/company/position/delete", call -> {
            if (call.user == null) return notLoggedIn();
            JsonObject company = companyOf(server, call);
            JsonObject position = server.find("jobPositions", "id", call.param("id"));
            if (company == null || position == null || !position.get("companyId").equals(company.get("id"))) {
                return fail(0, "职位不存在");
            }
            server.list("jobPositions").remove(position);
            return ok(position);
        });
    }

    private static JsonObject companyOf(StandInServer server, StandInServer.Call call) {
        return server.find("jobCompanies", "userId", call.user.get("id").getAsString());
    }

    /** Records the seeker's or company's id in the user's role ("job"): type 1 seeker, 2 company, 3 both. */
    private static void role(JsonObject user, String field, JsonObject profile) {
        if (!user.has("job")) user.add("job", new JsonObject());
        JsonObject job = user.getAsJsonObject("job");
        job.add(field, profile.get("id"));
        job.addProperty("type", (job.has("seekerId") ? 1 : 0) + (job.has("companyId") ? 2 : 0));
    }

    /** The videos whose category, city, position and industry are the asked ones (an empty or 0 filter takes all). */
    private static JsonArray filtered(StandInServer server, StandInServer.Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.list("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (matches(v, call, "category") && matches(v, call, "city") && matches(v, call, "jobPositionId")
                    && matches(v, call, "industryNo")) {
                found.add(v);
            }
        }
        return found;
    }

    private static boolean matches(JsonObject item, StandInServer.Call call, String field) {
        String wanted = call.param(field);
        return wanted.isEmpty() || wanted.equals("0") || item.has(field) && item.get(field).getAsString().equals(wanted);
    }

    private static boolean followed(StandInServer server, JsonObject user, String followId) {
        for (JsonElement e : server.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").equals(user.get("id")) && f.get("followId").getAsString().equals(followId)) return true;
        }
        return false;
    }

    private static JsonObject likeOf(StandInServer server, JsonObject user, String videoId) {
        for (JsonElement e : server.list("videoLikes")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("videoId").getAsString().equals(videoId) && l.get("userId").equals(user.get("id"))) return l;
        }
        return null;
    }

    private static int count(StandInServer server, String listName, String videoId) {
        int n = 0;
        for (JsonElement e : server.list(listName)) {
            if (e.getAsJsonObject().get("videoId").getAsString().equals(videoId)) n++;
        }
        return n;
    }

    private static int shares(JsonObject video) {
        return video.has("shareNumber") ? video.get("shareNumber").getAsInt() : 0;
    }

    /** A comment by the session's user with the call's content. */
    private static JsonObject said(StandInServer.Call call) {
        JsonObject comment = new JsonObject();
        comment.add("memberId", call.user.get("id"));
        comment.add("memberName", call.user.get("nickname"));
        comment.add("memberAvatar", call.user.get("avatar"));
        comment.addProperty("content", call.param("content"));
        return comment;
    }
}
