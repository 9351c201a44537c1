// Part of the stand-in for the app's servers (see StubServer): the static dictionaries the servers
// hold (education levels, salary bands, industries, areas, ...). Authored here as "id:text" lists;
// children follow in brackets. Each host family gets them in the shape its entities read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seeds {

    static final class Item {
        final String id;
        final String text;
        final List<Item> children = new ArrayList<>();

        Item(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    private static final Map<String, String> SRC = new LinkedHashMap<>();

    static {
        String edu = "1:高中及以下;2:大专;3:本科;4:硕士;5:博士";
        String exp = "1:应届生;2:1年以内;3:1-3年;4:3-5年;5:5-10年;6:10年以上";
        String salary = "1:3K以下;2:3K-5K;3:5K-10K;4:10K-15K;5:15K-25K;6:25K-50K;7:50K以上";
        String industry = "1:互联网/IT[101:软件开发;102:电子商务;103:游戏];2:金融[201:银行;202:证券;203:保险];"
                + "3:教育培训[301:学校;302:培训机构];4:制造业[401:机械;402:电子];5:服务业[501:餐饮;502:零售]";
        String scale = "1:0-20人;2:20-99人;3:100-499人;4:500-999人;5:1000-9999人;6:10000人以上";
        String financing = "1:未融资;2:天使轮;3:A轮;4:B轮;5:C轮;6:D轮及以上;7:已上市;8:不需要融资";
        String nature = "1:民营企业;2:国有企业;3:外资企业;4:合资企业;5:事业单位;6:其他";
        String jobType = "1:全职;2:兼职;3:实习";
        String area = "1:北京市[101:北京市];2:上海市[201:上海市];3:广东省[301:广州市;302:深圳市;303:东莞市];"
                + "4:浙江省[401:杭州市;402:宁波市];5:江苏省[501:南京市;502:苏州市];6:四川省[601:成都市]";
        String position = "1:技术[101:Java开发;102:Android开发;103:iOS开发;104:前端开发;105:测试];"
                + "2:产品[201:产品经理;202:产品助理];3:设计[301:UI设计;302:视觉设计];"
                + "4:运营[401:内容运营;402:用户运营];5:市场销售[501:销售代表;502:市场专员];"
                + "6:职能[601:人力资源;602:行政;603:财务]";
        String attraction = "1:五险一金;2:带薪年假;3:弹性工作;4:餐补;5:交通补助;6:定期体检;7:年终奖;8:股票期权";
        String duration = "1:1个月以内;2:1-3个月;3:3-6个月;4:6-12个月;5:1年以上";
        String overtime = "1:不加班;2:偶尔加班;3:经常加班";
        String targetcurr = "1:人民币;2:美元";
        String daoValue = "1:0-100;2:100-300;3:300-600;4:600以上";
        String sex = "1:男;2:女";
        String levelExp = "1:初入;2:新秀;3:少侠;4:大侠;5:豪侠;6:掌门";
        String impression = "1:靠谱;2:专业;3:守时;4:沟通顺畅;5:有责任心";
        String companyImpression = "1:氛围好;2:成长快;3:待遇好;4:管理规范";
        String companyTag = "1:扁平管理;2:技能培训;3:节日福利;4:团队聚餐";
        String evaluateClassify = "1:同事;2:上级;3:下级;4:合作伙伴;5:同学";
        String label = "1:执行力强;2:学习能力强;3:善于沟通;4:有担当;5:技术过硬";
        String interview = "1:现场面试;2:电话面试;3:视频面试";
        String validDate = "1:7天;2:15天;3:30天;4:60天";
        String historyType = "1:成立;2:融资;3:获奖;4:上市;5:其他";
        String productStyle = "1:App;2:网站;3:硬件;4:服务";
        String relation = "1:同事;2:上级;3:下级;4:客户;5:同学;6:朋友";
        String complaint = "1:信息不实;2:态度恶劣;3:未按时完成;4:其他";
        String support = "1:学历核实;2:工作经历核实;3:犯罪记录核实;4:征信核实";
        String evaluateTags = "1:靠谱;2:专业;3:负责;4:热情;5:守信;6:高效";
        SRC.put("edu", edu);
        SRC.put("job/edu", edu);
        SRC.put("apis/dicts/getEdu", edu);
        SRC.put("experience", exp);
        SRC.put("job/workexp", exp);
        SRC.put("apis/dicts/getExperience", exp);
        SRC.put("salary", salary);
        SRC.put("job/wage", salary);
        SRC.put("apis/dicts/getSalary", salary);
        SRC.put("industry", industry);
        SRC.put("company/uptrade", industry);
        SRC.put("job/jobfir", industry);
        SRC.put("apis/dicts/getIndustry", industry);
        SRC.put("scale", scale);
        SRC.put("company/scale", scale);
        SRC.put("apis/dicts/getTeamSize", scale);
        SRC.put("teamsize", scale);
        SRC.put("financle", financing);
        SRC.put("company/financle", financing);
        SRC.put("apis/dicts/getFinancing", financing);
        SRC.put("nature", nature);
        SRC.put("company/nature", nature);
        SRC.put("job/job-type", jobType);
        SRC.put("apis/dicts/getJobType", jobType);
        SRC.put("area", area);
        SRC.put("dict/area", area);
        SRC.put("job/areas", area);
        SRC.put("apis/dicts/getArea", area);
        SRC.put("position", position);
        SRC.put("dict/occupation", position);
        SRC.put("job/check-position", position);
        SRC.put("attraction", attraction);
        SRC.put("job/job-attraction", attraction);
        SRC.put("company/welfare", attraction);
        SRC.put("apis/dicts/getJobAttraction", attraction);
        SRC.put("job/duration", duration);
        SRC.put("job/overtime", overtime);
        SRC.put("job/targetcurr", targetcurr);
        SRC.put("targetcurr", targetcurr);
        SRC.put("dict/get-dao-value", daoValue);
        SRC.put("dict/data", daoValue);
        SRC.put("apis/dicts/getSex", sex);
        SRC.put("apis/dicts/getLevelExp", levelExp);
        SRC.put("apis/dicts/getApplicantImpression", impression);
        SRC.put("apis/dicts/getCompanyImpression", companyImpression);
        SRC.put("apis/dicts/getCompanyTag", companyTag);
        SRC.put("cv/Evaluate/getCompanyTag", companyTag);
        SRC.put("apis/dicts/getInterview", interview);
        SRC.put("apis/dicts/getInterviewResume", interview);
        SRC.put("apis/dicts/getJobValidDate", validDate);
        SRC.put("apis/dicts/getCompanyHistoryType", historyType);
        SRC.put("apis/dicts/getCompanyProductStyle", productStyle);
        SRC.put("apis/dicts/getCompanyRelation", relation);
        SRC.put("company/evaluate-classify", evaluateClassify);
        SRC.put("nhh/user/getEvaluateClassify", "272:同事;273:上级;274:HR;275:下级;459:同学"); // the ids AddEvaluateActivity maps to tag groups
        SRC.put("nhh/user/getLabel", label);
        SRC.put("apis/screening/getScreeningComplaintOptions", complaint);
        SRC.put("apis/screening/getSpecificSupportOptions", support);
        SRC.put("evaluateTags", evaluateTags);
        SRC.put("relations", relation);
    }

    private Seeds() {
    }

    static List<Item> items(String name) {
        String src = SRC.get(name);
        List<Item> out = new ArrayList<>();
        if (src == null) {
            return out;
        }
        parse(src, 0, out);
        return out;
    }

    private static int parse(String s, int i, List<Item> into) {
        StringBuilder tok = new StringBuilder();
        Item last = null;
        while (i < s.length()) {
            char ch = s.charAt(i);
            if (ch == '[') {
                last = add(tok, into);
                i = parse(s, i + 1, last.children);
                continue;
            }
            if (ch == ']') {
                if (tok.length() > 0) {
                    add(tok, into);
                }
                return i + 1;
            }
            if (ch == ';') {
                if (tok.length() > 0) {
                    add(tok, into);
                }
                i++;
                continue;
            }
            tok.append(ch);
            i++;
        }
        if (tok.length() > 0) {
            add(tok, into);
        }
        return i;
    }

    private static Item add(StringBuilder tok, List<Item> into) {
        String t = tok.toString();
        tok.setLength(0);
        int colon = t.indexOf(':');
        Item it = new Item(t.substring(0, colon), t.substring(colon + 1));
        into.add(it);
        return it;
    }

    /** The text of an id in a dictionary ("" when unknown); ids may come as "3" or "3.0". */
    static String name(String dict, String id) {
        if (id == null) {
            return "";
        }
        for (Item it : all(items(dict))) {
            if (it.id.equals(id) || Ctx.numEq(it.id, id)) {
                return it.text;
            }
        }
        return "";
    }

    private static List<Item> all(List<Item> in) {
        List<Item> out = new ArrayList<>();
        for (Item it : in) {
            out.add(it);
            out.addAll(all(it.children));
        }
        return out;
    }

    /** api.example shape (DictionaryEntity/AreaEntity/ClassifyListEntity): name, value, id, title, child. */
    static JsonArray formShape(String name) {
        return formShape(items(name), "0");
    }

    private static JsonArray formShape(List<Item> items, String pid) {
        JsonArray a = new JsonArray();
        for (Item it : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", it.id); // a string: screens read it into String fields through a Map round trip
            o.addProperty("name", it.text);
            o.addProperty("title", it.text);
            o.addProperty("value", it.id);
            o.addProperty("areaid", Integer.parseInt(it.id));
            o.addProperty("pid", Integer.parseInt(pid));
            o.add("child", formShape(it.children, it.id)); // PostTypePicker reads child on every level, [] when none
            a.add(o);
        }
        return a;
    }

    /** board.example shape (entity.DataBean): value (int id), name; the screening options (ComplainOptionEnt, BackSpecificOptionsEnt): optionId, content. */
    static JsonArray boardShape(String name) {
        JsonArray a = new JsonArray();
        for (Item it : all(items(name))) {
            JsonObject o = new JsonObject();
            o.addProperty("value", Integer.parseInt(it.id));
            o.addProperty("name", it.text);
            o.addProperty("optionId", Integer.parseInt(it.id));
            o.addProperty("content", it.text);
            a.add(o);
        }
        return a;
    }

    /** credit shape (DictEntity lists): id, value (text), name, upid and parentid (the parent's id, 0 on top), son. */
    static JsonArray creditShape(String name) {
        return creditShape(items(name), 0);
    }

    private static JsonArray creditShape(List<Item> items, int upid) {
        JsonArray a = new JsonArray();
        for (Item it : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", it.id); // a string, as in formShape: CompanyInformationActivity reads it through a Map round trip
            o.addProperty("value", it.text);
            o.addProperty("name", it.text);
            o.addProperty("upid", Integer.toString(upid)); // a string too: the job form passes it through a Map round trip
            o.addProperty("parentid", Integer.toString(upid)); // ThreeSonBean's parentid: the job form's jobtypesec
            o.add("son", creditShape(it.children, Integer.parseInt(it.id)));
            a.add(o);
        }
        return a;
    }
}
