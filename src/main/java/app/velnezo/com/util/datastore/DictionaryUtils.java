/*
 * Serves dictionary lists from the local dic table and falls back to the server when a type has no
 * rows yet. getDictionaryData and getNewDictionaryData check the cache with DbHelper.checkType and
 * read with findDataList on a hit. Otherwise they start a request whose callback fills the
 * returned list and stores it with addDataList. Old types 0–19 pick their endpoint from mStrings
 * and new types 100–112 pick theirs from mNewStrings. The two ranges don't overlap, so both
 * families share the dic table keyed by type.
 */
package app.velnezo.com.util.datastore;

import android.content.Context;

import app.velnezo.com.enterprise.newapiservice.DictionaryService;
import app.velnezo.com.enterprise.newentity.GetDictionaryEntity;
import app.velnezo.com.enterprise.newrequest.BaseReq;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personentity.DictionaryEntity;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.share.Constant;
import app.velnezo.com.share.LieTouApplication;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DictionaryUtils {

	/**
	 * Each index selects both the endpoint name in mStrings and the type under which the results
	 * are cached.
	 */
	public static int JobAttractionIndex = 0;// 职位吸引力
	public static int JobTypeIndex = 1;// 工作性质
	public static int SalaryIndex = 2;// 薪资待遇
	public static int ExperienceIndex = 3;// 工作经验
	public static int EduIndex = 4;// 学历要求
	public static int sexIndex = 5;// 性别要求
	public static int JobValidDateIndex = 6;// 职位有效期
	public static int AreaIndex = 7;// 地区
	public static int IndustryIndex = 8;// 行业
	public static int FinancingIndex = 9;// 融资阶段
	public static int TeamSizeIndex = 10;// 公司规模
	public static int CompanyHistoryTypeIndex = 11;
	public static int CompanyRelationIndex = 12;
	public static int CompanyImpressionIndex = 13;
	public static int ApplicantImpressionIndex = 14;
	public static int InterviewIndex = 15;
	public static int InterviewResumeIndex = 16;
	public static int CompanyProductStyleIndex = 17;
	public static int CompanyTagIndex = 18;
	public static int LevelExpIndex = 19;

	/**
	 * Positions match the index constants above; for example, SalaryIndex 2 selects getSalary.
	 */
	public static String[] mStrings = { "getJobAttraction", "getJobType",
			"getSalary", "getExperience", "getEdu", "getSex",
			"getJobValidDate", "getArea", "getIndustry", "getFinancing",
			"getTeamSize", "getCompanyHistoryType", "getCompanyRelation",
			"getCompanyImpression", "getApplicantImpression", "getInterview",
			"getInterviewResume", "getCompanyProductStyle", "getCompanyTag",
			"getLevelExp" };

	// 100
	public static int JOBTYPE = 100;
	// 101
	public static int EDU = 101;
	// 102
	public static int JOBFIR = 102;
	// 103
	public static int WORKEXP = 103;
	// 104
	public static int OVERTIME = 104;
	// 105
	public static int JOBATTRACTION = 105;
	// 106
	public static int SCALE = 106;
	// 107
	public static int FINANCLE = 107;
	// 108
	public static int NATURE = 108;
	// 109
	public static int TARGETCURR = 109;
	// 110
	public static int DURATION = 110;
	// 111
	public static int WAGE = 111;

	// 112
	public static int DAOVALUE = 112;

	// indexed by type - 100
	public static String[] mNewStrings = { "jobType", "edu", "jobfir",
			"workexp", "overtime", "jobAttraction", "scale", "financle",
			"nature", "targetcurr", "duration", "wage", "getDaoValueApi", "",
			"", "", "", "", "", "" };

	/**
	 * Builds an authenticated request for the endpoint mStrings[type] and returns the same list
	 * that its callback fills, so whether the list holds entries on return depends on when
	 * CallNetUtil runs the callback. The class lock covers only issuing the request, not the
	 * callback.
	 */
	private static List<DataBean> getDictionaryDataByNet(final int type) {
		synchronized (DictionaryUtils.class) {
			BaseReq req = new BaseReq();
			final List<DataBean> dataBeanList = new ArrayList<DataBean>();
			req.setDevice(Constant.PHONESKUNUM);
			req.setAuthToken(GlobalUtil.getToken(LieTouApplication
					.getInstance()));
			CallNetUtil.connNet(null, null, req, mStrings[type],
					DictionaryService.class, GetDictionaryEntity.class,
					40, new CallNetUtil.HandlerResult() {

						@Override
						public <E> void handlerResult(E entity, int request) {

							GetDictionaryEntity dictionaryEntity = (GetDictionaryEntity) entity;
							// Only a successful response is stored. On failure the list stays
							// empty and nothing is cached, so the next call goes to the network
							// again.
							if (dictionaryEntity.getIsSuccess()) {

								dataBeanList.addAll(dictionaryEntity
										.getResponseData());
								DbHelper dbHelper = new DbHelper();

								dbHelper.addDataList(type, dataBeanList);

							}

						}
					});

			return dataBeanList;
		}
	}

	/***
	 * type为0是职位诱惑力
	 * 
	 * @param type
	 * @return
	 */
	public static List<DataBean> getDictionaryData(int type) {
		// An empty list returned here can mean the fetch has not completed, not that the type has
		// no entries.
		List<DataBean> list = null;
		DbHelper dbHelper = new DbHelper();
		boolean typeExist = dbHelper.checkType(type);

		if (typeExist) {
			list = dbHelper.findDataList(type);
		} else {
			list = getDictionaryDataByNet(type);
		}

		System.out.println(type + "--type--" + list.size());

		return list;
	}

	private static List<DataBean> getNewDictionaryDataByNet(Context context,
			final int type) {
		synchronized (DictionaryUtils.class) {
			final List<DataBean> dataBeanList = new ArrayList<DataBean>();

			BaseRequest req = new BaseRequest();
			CallNetUtil.NewHandlerResult result = new CallNetUtil.NewHandlerResult() {

				@Override
				public void handlerResult(BaseResponse entity, int request) {
					if (entity.getStatus() == 1) {
						Gson mGson = new Gson();
						String data = mGson.toJson(entity.getData());
						List<DictionaryEntity> responseData = new ArrayList<DictionaryEntity>();
						// For DAOVALUE the response is a bare JSON array of integers. Each integer
						// becomes an entry named by its position with the number as its value, so
						// [5, 8] gives name "0" with value "5" and name "1" with value "8".
						if (type == DAOVALUE) {
							List<Integer> dlist = GsonUtils.parseJsonArray(
									data, Integer.class);
							if (dlist != null && dlist.size() > 0) {
								for (int i = 0; i < dlist.size(); i++) {
									DictionaryEntity item = new DictionaryEntity();
									final int bean = dlist.get(i);

									item.setName(i + "");
									item.setValue(bean + "");
									responseData.add(item);

								}
							}
						} else {
							responseData = GsonUtils.parseJsonArray(data,
									DictionaryEntity.class);

						}
						if (responseData.size() > 0) {

							for (DictionaryEntity bean : responseData) {

								// DAOVALUE entries are swapped back when the beans are built: the
								// number becomes the name and the position becomes the value, so
								// [5, 8] ends up as ("5", 0) and ("8", 1). Other types parse the
								// value as an integer, and a non-numeric value throws
								// NumberFormatException.
								if (type == DAOVALUE) {
									dataBeanList.add(new DataBean(bean
											.getValue(), Integer.parseInt(bean
											.getName())));

								} else {
									dataBeanList.add(new DataBean(bean
											.getName(), Integer.parseInt(bean
											.getValue())));
								}

							}

							DbHelper dbHelper = new DbHelper();

							dbHelper.addDataList(type, dataBeanList);
						}
					}
				}
			};

			// The endpoint is chosen by type - 100: EDU 101 gives mNewStrings[1] "edu" and
			// DAOVALUE 112 gives "getDaoValueApi". A type below 100 gives a negative index and
			// throws.
			CallNetUtil.connNewNet(context, req, mNewStrings[type - 100],
					DictionaryService.class, 10, result);

			return dataBeanList;
		}

	}

	public static List<DataBean> getNewDictionaryData(Context context, int type) {

		List<DataBean> list = null;
		DbHelper dbHelper = new DbHelper();

		boolean typeExist = dbHelper.checkType(type);

		if (typeExist) {
			list = dbHelper.findDataList(type);
		} else {
			list = getNewDictionaryDataByNet(context, type);

		}

		System.out.println(type + "--type--" + list.size());

		return list;
	}

	// 根据数值获取String
	public static String findStringValue(Integer type, Integer id) {
		DbHelper dbHelper = new DbHelper();

		boolean typeExist = dbHelper.checkType(type);
		// When the type is not cached yet, this starts a fetch and returns "" at once, so real
		// names appear only on a later call after the rows are stored. A cached type with an
		// unknown id returns null.
		String name = "";

		if (typeExist) {
			name = dbHelper.findStringValue(type, id);
		} else {
			getDictionaryData(type);
		}

		return name;
	}

	// 根据String 查数值
	public static int findIdByString(Integer type, String name) {
		DbHelper dbHelper = new DbHelper();

		boolean typeExist = dbHelper.checkType(type);

		// -1 is returned both when the type is not cached yet and when the name is absent.
		int value = -1;
		if (typeExist) {
			value = dbHelper.findIdByString(type, name);
		} else {
			getDictionaryData(type);
		}

		return value;
	}

}
