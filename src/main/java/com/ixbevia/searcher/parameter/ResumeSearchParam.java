/*
 * Collects the criteria for one resume search in a mutable bean: the candidate's expected job and
 * place, hometown and current location, ranges for experience, degree, age, height and salary,
 * keywords, education, languages, latest employer or job, and sorting, paging and scope settings.
 * Callers fill it through setters and read it through getters. A few accessors repair out-of-range
 * values: some on write, some on read, and some store the repaired value back. toJson serializes
 * the whole bean with Jackson, so the JSON reflects what the getters return, not the raw fields.
 */
package com.ixbevia.searcher.parameter;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class ResumeSearchParam {
	/**
	 * Plain int codes for the before/after choice; inside this class that choice is held in the
	 * boolean afterfreshDate instead.
	 */
	public static final int BEFORE_FRESH_DATE = 0;
	public static final int AFTER_FRESH_DATE = 1;
	
	private int userId;
	//简历基本信息
	private String perName;
	/**
	 * The list and map setters store the caller's object itself, so later changes to it show up
	 * here; each stays null until set.
	 */
	private List<Integer> expectWorkJob;
	private List<Integer> expectWorkPlacePC;
	private List<Integer> homeTownPC;
	private boolean exactWorkJob;
	private boolean exactWorkPlace;
	private Map<Integer, String> currentLocPC;
	private String currentLocPCDistrict;
	/**
	 * This is the only boolean filter that starts as true; every other boolean flag here defaults
	 * to false.
	 */
	private boolean containNoLimitOfTheProvIF = true;
	/**
	 * The field initializer gives 0, but the constructor replaces it with 90.
	 */
	private int freshDate;
	private boolean afterfreshDate;
	
	private int workedYearUp;//工作经验上限的id
	/**
	 * The degree getters enforce only one side each: degreeUp is raised to at least 1 and
	 * degreeDown is capped at 8, matching these defaults.
	 */
	private int workedYearDown = 11;//工作经验下限的id
	private int degreeUp = 1;//学历上限的id,1初中
	private int degreeDown = 8;//学历下限的id,8无学历要求
	/**
	 * The age getters clamp both bounds into 18..60 when they return them, but they leave these
	 * fields as set.
	 */
	private int ageUp = 18; //年龄下限
	private int ageDown = 60; //年龄上限
	/**
	 * Height and salary bounds are returned exactly as set, with no clamping.
	 */
	private int hightUp = 100; //身高下限
	private int hightDown = 300; //身高上限
	private int expectSalaryUp = 0;
	private int expectSalaryDown = 0;
	//关键字
	private String keyword;
	private List<String> keywordList; //关键字列表
	private boolean keywordOr; //关键字之间的关系，默认是与关系
	//个人信息
	private int gender;
	private boolean photoIF;
	//教育背景
	private String school;
	private String major;
	private int graduatedYear;
	//语言能力
	private boolean engResumeIF;
	private List<Integer> languageList;
	
	private int resumeType = 100;//简历类型
	private int resumeGrade = 0;
	//搜索最近从事的
	private int latestCalling;//最近从事的行业
	private String comName;
	private String jobName;
	private boolean onlySearchLatestComName;//只搜索最近做的
	private boolean onlySearchLatestJobName;
	private int sortBy;//根据什么排序的id
	private int sortType = 1;//时间排序还是相关度要排序
	/**
	 * Starts at 0 and is passed through unchanged by its getter and setter.
	 */
	private int sortVal = 0;
	private int pageNo; //第几页
	private int pageSize; //一页显示多少个
	
	private int searchType = 1; //0->我的人才库，1->全简历
	private int comId;
	
	//简历截取的产品类型（日期截取、简历余额、VIP）
	private List<String> prodId;
	
	//在线人才库
	private int onlineTalents = 0; //0:简历库  1:在线简历库
	
	//采集到候选人库和AsmartT 简历id集合
	private List<Integer> resumeIdList;
	//仅供日志搜索使用
	private String keywordQuerystr;
	/**
	 * Stored and returned as given; null unless set.
	 */
	private List<Integer> excludeResumeIdList;
	private Map<Integer,String> jobLocPC;
	
	//智能推荐之岗位排除条件 （智能推荐使用）
	private List<String> posKeywordList;
	
	/**
	 * Repeats several field defaults (resumeType 100, sortType 1, sortVal 0, resumeGrade 0,
	 * searchType 1, onlineTalents 0) and sets freshDate 90, pageNo 1 and pageSize 20, which the
	 * declarations would leave at 0. A new instance therefore asks for the first page of 20.
	 */
	public ResumeSearchParam() {
		this.resumeType = 100;
		this.sortType = 1;
		this.sortVal = 0;
		this.freshDate = 90;
		this.pageNo = 1;
		this.pageSize = 20;
		this.resumeGrade = 0;
		this.searchType = 1;
		this.onlineTalents = 0;
	}
	
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getPerName() {
		return perName;
	}
	public void setPerName(String perName) {
		this.perName = perName;
	}
	public List<Integer> getExpectWorkJob() {
		return expectWorkJob;
	}
	public void setExpectWorkJob(List<Integer> expectWorkJob) {
		this.expectWorkJob = expectWorkJob;
	}
	public List<Integer> getExpectWorkPlacePC() {
		return expectWorkPlacePC;
	}
	public void setExpectWorkPlacePC(List<Integer> expectWorkPlacePC) {
		this.expectWorkPlacePC = expectWorkPlacePC;
	}
	public boolean isContainNoLimitOfTheProvIF() {
		return containNoLimitOfTheProvIF;
	}
	
	public void setContainNoLimitOfTheProvIF(boolean containNoLimitOfTheProvIF) {
		this.containNoLimitOfTheProvIF = containNoLimitOfTheProvIF;
	}
	public int getFreshDate() {
		return freshDate;
	}

	public void setFreshDate(int freshDate) {
		this.freshDate = freshDate;
	}

	public boolean isAfterfreshDate() {
		return afterfreshDate;
	}

	public void setAfterfreshDate(boolean afterfreshDate) {
		this.afterfreshDate = afterfreshDate;
	}
	
	public int getWorkedYearUp() {
		return workedYearUp;
	}
	public void setWorkedYearUp(int workedYearUp) {
		this.workedYearUp = workedYearUp;
	}
	public int getWorkedYearDown() {
		return workedYearDown;
	}
	public void setWorkedYearDown(int workedYearDown) {
		this.workedYearDown = workedYearDown;
	}
	public int getDegreeUp() {
		// The repair is written back to the field. For example, after setDegreeUp(0), the first
		// read stores and returns 1. Values above 8 pass through untouched.
		if(this.degreeUp < 1)
			this.degreeUp = 1;
		return degreeUp;
	}
	public void setDegreeUp(int degreeUp) {
		this.degreeUp = degreeUp;
	}
	public int getDegreeDown() {
		// Also written back: after setDegreeDown(9), the field becomes 8. Zero or negative values
		// are returned unchanged.
		if(this.degreeDown > 8)
			this.degreeDown = 8;
		return degreeDown;
	}
	public void setDegreeDown(int degreeDown) {
		this.degreeDown = degreeDown;
	}	
	public int getAgeUp() {
		// Clamped only in the returned value: setAgeUp(16) reads back as 18 and setAgeUp(70) as
		// 60, while the field keeps 16 or 70.
		if(ageUp < 18)
			return 18;
		if(ageUp > 60)
			return 60;
		return ageUp;
	}
	public void setAgeUp(int ageUp) {
		this.ageUp = ageUp;
	}
	public int getAgeDown() {
		// Same clamping as getAgeUp: a stored 10 reads as 18, a stored 65 as 60, and the field is
		// not changed.
		if(ageDown < 18)
			return 18;
		if(ageDown > 60)
			return 60;
		return ageDown;
	}
	public void setAgeDown(int ageDown) {
		this.ageDown = ageDown;
	}
	
	
	public int getHightUp() {
		return hightUp;
	}
	public void setHightUp(int hightUp) {
		this.hightUp = hightUp;
	}
	public int getHightDown() {
		return hightDown;
	}
	public void setHightDown(int hightDown) {
		this.hightDown = hightDown;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	public List<String> getKeywordList() {
		return keywordList;
	}

	public void setKeywordList(List<String> keywordList) {
		this.keywordList = keywordList;
	}

	public boolean isKeywordOr() {
		return keywordOr;
	}

	public void setKeywordOr(boolean keywordOr) {
		this.keywordOr = keywordOr;
	}

	public int getGender() {
		return gender;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public boolean isPhotoIF() {
		return photoIF;
	}
	public void setPhotoIF(boolean photoIF) {
		this.photoIF = photoIF;
	}
	public String getSchool() {
		return school;
	}
	public void setSchool(String school) {
		this.school = school;
	}
	public String getMajor() {
		return major;
	}
	public void setMajor(String major) {
		this.major = major;
	}
	public int getGraduatedYear() {
		return graduatedYear;
	}
	public void setGraduatedYear(int graduatedYear) {
		this.graduatedYear = graduatedYear;
	}
	public boolean isEngResumeIF() {
		return engResumeIF;
	}
	public void setEngResumeIF(boolean engResumeIF) {
		this.engResumeIF = engResumeIF;
	}
	public List<Integer> getLanguageList() {
		return languageList;
	}
	public void setLanguageList(List<Integer> languageList) {
		this.languageList = languageList;
	}
	
	public int getResumeType() {
		return resumeType;
	}
	public void setResumeType(int resumeType) {
		this.resumeType = resumeType;
	}
	
	public int getResumeGrade() {
		return resumeGrade;
	}
	
	public void setResumeGrade(int resumeGrade) {
		this.resumeGrade = resumeGrade;
	}
	
	public String getJobName() {
		return jobName;
	}
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	
	public boolean isOnlySearchLatestJobName() {
		return onlySearchLatestJobName;
	}
	
	public void setOnlySearchLatestJobName(boolean onlySearchLatestJobName) {
		this.onlySearchLatestJobName = onlySearchLatestJobName;
	}
	
	public int getLatestCalling() {
		return latestCalling;
	}
	
	public void setLatestCalling(int latestCalling) {
		this.latestCalling = latestCalling;
	}
	
	public String getComName() {
		return comName;
	}
	public void setComName(String comName) {
		this.comName = comName;
	}
	
	public boolean isOnlySearchLatestComName() {
		return onlySearchLatestComName;
	}
	
	public void setOnlySearchLatestComName(boolean onlySearchLatestComName) {
		this.onlySearchLatestComName = onlySearchLatestComName;
	}
	
	public int getSortBy() {
		return sortBy;
	}
	public void setSortBy(int sortBy) {
		this.sortBy = sortBy;
	}
	public int getSortType() {
		return sortType;
	}
	public void setSortType(int sortType) {
		this.sortType = sortType;
	}
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		// Repaired on write, so getPageNo can return the stored value directly; setPageNo(0) or
		// setPageNo(-3) both store 1.
		if(pageNo <= 0)
			pageNo = 1;
		this.pageNo = pageNo;
	}
	public int getPageSize() {
		// Unlike pageNo, pageSize is repaired on read and the repair is stored: after
		// setPageSize(0), the first get sets the field to 20 and returns it. setPageSize itself
		// accepts any value.
		if(this.pageSize <= 0)
			this.pageSize = 20;
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getSearchType() {
		return searchType;
	}
	
	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}
	
	public int getComId() {
		return comId;
	}
	
	public void setComId(int comId) {
		this.comId = comId;
	}
	
	public int getExpectSalaryUp() {
		return expectSalaryUp;
	}

	public void setExpectSalaryUp(int expectSalaryUp) {
		this.expectSalaryUp = expectSalaryUp;
	}

	public int getExpectSalaryDown() {
		return expectSalaryDown;
	}

	public void setExpectSalaryDown(int expectSalaryDown) {
		this.expectSalaryDown = expectSalaryDown;
	}

	public List<String> getProdId() {
		return prodId;
	}
	
	

	public void setProdId(List<String> prodId) {
		this.prodId = prodId;
	}
	
	public int getOnlineTalents() {
		return onlineTalents;
	}
	
	public void setOnlineTalents(int onlineTalents) {
		this.onlineTalents = onlineTalents;
	}

	public List<Integer> getResumeIdList() {
		return resumeIdList;
	}

	public void setResumeIdList(List<Integer> resumeIdList) {
		this.resumeIdList = resumeIdList;
	}

	public Map<Integer, String> getCurrentLocPC() {
		return currentLocPC;
	}

	public void setCurrentLocPC(Map<Integer, String> currentLocPC) {
		this.currentLocPC = currentLocPC;
	}

	public List<Integer> getHomeTownPC() {
		return homeTownPC;
	}

	public void setHomeTownPC(List<Integer> homeTownPC) {
		this.homeTownPC = homeTownPC;
	}

	public String getCurrentLocPCDistrict() {
		return currentLocPCDistrict;
	}

	public void setCurrentLocPCDistrict(String currentLocPCDistrict) {
		this.currentLocPCDistrict = currentLocPCDistrict;
	}

	public int getSortVal() {
		return sortVal;
	}

	public void setSortVal(int sortVal) {
		this.sortVal = sortVal;
	}

	public boolean isExactWorkJob() {
		return exactWorkJob;
	}

	public void setExactWorkJob(boolean exactWorkJob) {
		this.exactWorkJob = exactWorkJob;
	}

	public boolean isExactWorkPlace() {
		return exactWorkPlace;
	}

	public void setExactWorkPlace(boolean exactWorkPlace) {
		this.exactWorkPlace = exactWorkPlace;
	}

	public String getKeywordQuerystr() {
		return keywordQuerystr;
	}

	public void setKeywordQuerystr(String keywordQuerystr) {
		this.keywordQuerystr = keywordQuerystr;
	}

	public List<Integer> getExcludeResumeIdList() {
		return excludeResumeIdList;
	}

	public void setExcludeResumeIdList(List<Integer> excludeResumeIdList) {
		this.excludeResumeIdList = excludeResumeIdList;
	}

	public Map<Integer, String> getJobLocPC() {
		return jobLocPC;
	}

	public void setJobLocPC(Map<Integer, String> jobLocPC) {
		this.jobLocPC = jobLocPC;
	}

	public List<String> getPosKeywordList() {
		return posKeywordList;
	}

	public void setPosKeywordList(List<String> posKeywordList) {
		this.posKeywordList = posKeywordList;
	}

	/**
	 * Builds a new ObjectMapper on each call. Jackson reads the public get/is accessors, so the
	 * JSON carries clamped ages. The call can also write back repaired degreeUp, degreeDown and
	 * pageSize values into this object. Static constants are not serialized. Jackson's checked
	 * failures reach the caller as the declared Exception.
	 */
	public String toJson() throws Exception {
		return new ObjectMapper().writeValueAsString(this);
	}
	
	
}
