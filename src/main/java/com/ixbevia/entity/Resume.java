/*
 * Holds one resume as a mutable bean whose fields are read and written only through getter/setter
 * pairs, with no checks, defaults or derived values, so any consistency between fields is up to
 * the code that fills it. Every field is a wrapper or reference type, so a field that was never
 * set reads back as null rather than 0 or false. List fields are stored and returned by reference,
 * which means the bean and its caller share one list.
 */
package com.ixbevia.entity;

import java.util.List;

/**
 * Defines no equals, hashCode or toString of its own, so two instances with the same id still
 * compare as different objects.
 */
public class Resume
{
	public String getWorkJob() {
		return workJob;
	}
	public void setWorkJob(String workJob) {
		this.workJob = workJob;
	}
	/**
	 * Leaves every field null; callers fill it in through the setters.
	 */
	public Resume(){}

	/**
	 * Sets only id and leaves every other field null, so new Resume(5) has id 5 and a null gender.
	 */
	public Resume(Integer id)
	{
		this.id = id;
	}
	/**
	 * The only field that a constructor can set; setId can still change it later.
	 */
	private Integer id; // 简历id
	private Integer birthday; // 出生日期
	private Short gender; // 性别
	/**
	 * Byte accepts any value from -128 to 127 and also null, and nothing here limits it to the two
	 * flag values.
	 */
	private Byte photoIF; // 是否有照片: 0/1=有/无
	private Byte eCardUserIF; // 是E卡用户: 0/1=是/不是
	private Short highDegree; // 最高学历
	/**
	 * Each List field keeps whatever List its setter received, including null or a list that
	 * cannot be modified.
	 */
	private List<Integer> expectWorkPlacePC; // 期望工作地区
	private List<Integer> expectWorkJob; // 期望工作
	private String workJob; // 关键字
	private String workInfo; // 工作经验
	private Short workedYear; // 工作年限
	private Integer homeTownPC; // 籍贯地区
	private Integer currentLocPC; // 现居地区
	private String address; // 现居住址
	private String perName; // 姓名
	private Short resumeType; // 简历类型
	private Short resumeGrade; // 简历等级
	private String school; // 学校
	private String major; // 专业
	private Short graduatedYear; // 毕业年份
	private String  allText; // 全部文本
	/**
	 * Unlike the Byte flags above, this flag is an Integer, so code that copies values between
	 * them must convert types.
	 */
	private Integer engResumeIF; // 有否英文简历
	private String hadWorkedComName; // 曾工作公司名称
	private String hadWorkedJobName; // 曾工作职务名称
	private String latestWorkedComName; // 最后工作公司名称
	private String latestWorkedJobName; // 最后工作职务名称
	private Short latestComCalling; //工作公司类别
	private Short height; // 身高
	private Integer expectSalary; // 期望月薪
	private List<Integer> languageLevel; // 语言水平
	private Integer freshDate; // 刷新日期
	private Integer editDate; //编辑日期
	private Integer createDate; //创建日期
	private String shieldedComId; // 被屏蔽的公司编号
	/**
	 * Stays null until setDel runs, and unboxing a null here in an if condition throws
	 * NullPointerException.
	 */
	private Boolean del; //用于判别是否已被删除
	private Double perfectNum; // 简历完整程度数值
	private Short jobState; // 求职状态
	private List<String> jobCataList; // 职位分类
	private List<String> jobCustomList; // 自定义关键字
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getBirthday() {
		return birthday;
	}
	public void setBirthday(Integer birthday) {
		this.birthday = birthday;
	}
	public Short getGender() {
		return gender;
	}
	public void setGender(Short gender) {
		this.gender = gender;
	}
	public Byte getPhotoIF() {
		return photoIF;
	}
	public void setPhotoIF(Byte photoIF) {
		this.photoIF = photoIF;
	}
	public Short getHighDegree() {
		return highDegree;
	}
	public void setHighDegree(Short highDegree) {
		this.highDegree = highDegree;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this resume.
	 */
	public List<Integer> getExpectWorkPlacePC() {
		return expectWorkPlacePC;
	}
	/**
	 * Keeps the caller's list rather than a copy, so later edits made by the caller show up here.
	 */
	public void setExpectWorkPlacePC(List<Integer> expectWorkPlacePC) {
		this.expectWorkPlacePC = expectWorkPlacePC;
	}
	public List<Integer> getExpectWorkJob() {
		return expectWorkJob;
	}
	public void setExpectWorkJob(List<Integer> expectWorkJob) {
		this.expectWorkJob = expectWorkJob;
	}
	public Short getWorkedYear() {
		return workedYear;
	}
	public void setWorkedYear(Short workedYear) {
		this.workedYear = workedYear;
	}
	public Integer getHomeTownPC() {
		return homeTownPC;
	}
	public void setHomeTownPC(Integer homeTownPC) {
		this.homeTownPC = homeTownPC;
	}
	public Integer getCurrentLocPC() {
		return currentLocPC;
	}
	public void setCurrentLocPC(Integer currentLocPC) {
		this.currentLocPC = currentLocPC;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPerName() {
		return perName;
	}
	public void setPerName(String perName) {
		this.perName = perName;
	}
	public Short getResumeType() {
		return resumeType;
	}
	public void setResumeType(Short resumeType) {
		this.resumeType = resumeType;
	}
	public Short getResumeGrade() {
		return resumeGrade;
	}
	public void setResumeGrade(Short resumeGrade) {
		this.resumeGrade = resumeGrade;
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
	public Short getGraduatedYear() {
		return graduatedYear;
	}
	public void setGraduatedYear(Short graduatedYear) {
		this.graduatedYear = graduatedYear;
	}
	public String getAllText() {
		return allText;
	}
	public void setAllText(String allText) {
		this.allText = allText;
	}
	public Integer getEngResumeIF() {
		return engResumeIF;
	}
	public void setEngResumeIF(Integer engResumeIF) {
		this.engResumeIF = engResumeIF;
	}
	public String getHadWorkedComName() {
		return hadWorkedComName;
	}
	public void setHadWorkedComName(String hadWorkedComName) {
		this.hadWorkedComName = hadWorkedComName;
	}
	public String getLatestWorkedComName() {
		return latestWorkedComName;
	}
	public void setLatestWorkedComName(String latestWorkedComName) {
		this.latestWorkedComName = latestWorkedComName;
	}
	public String getHadWorkedJobName() {
		return hadWorkedJobName;
	}
	public void setHadWorkedJobName(String hadWorkedJobName) {
		this.hadWorkedJobName = hadWorkedJobName;
	}
	public String getLatestWorkedJobName() {
		return latestWorkedJobName;
	}
	public void setLatestWorkedJobName(String latestWorkedJobName) {
		this.latestWorkedJobName = latestWorkedJobName;
	}
	public Short getLatestComCalling() {
		return latestComCalling;
	}
	public void setLatestComCalling(Short latestComCalling) {
		this.latestComCalling = latestComCalling;
	}
	public Short getHeight() {
		return height;
	}
	public void setHeight(Short height) {
		this.height = height;
	}
	public Integer getExpectSalary() {
		return expectSalary;
	}
	public void setExpectSalary(Integer expectSalary) {
		this.expectSalary = expectSalary;
	}

	public List<Integer> getLanguageLevel() {
		return languageLevel;
	}
	public void setLanguageLevel(List<Integer> languageLevel) {
		this.languageLevel = languageLevel;
	}
	public Integer getFreshDate() {
		return freshDate;
	}
	public void setFreshDate(Integer freshDate) {
		this.freshDate = freshDate;
	}
	public String getShieldedComId() {
		return shieldedComId;
	}
	public void setShieldedComId(String shieldedComId) {
		this.shieldedComId = shieldedComId;
	}
	/**
	 * Returns the Boolean wrapper, so the result can be null; check for null before using it as a
	 * condition.
	 */
	public Boolean isDel() {
		return del;
	}
	public void setDel(Boolean del) {
		this.del = del;
	}
	public Byte getECardUserIF() {
		return eCardUserIF;
	}
	/**
	 * The parameter name differs from the field name, so the assignment needs no this prefix.
	 */
	public void setECardUserIF(Byte cardUserIF) {
		eCardUserIF = cardUserIF;
	}
	public Short getJobState() {
		return jobState;
	}
	public void setJobState(Short jobState) {
		this.jobState = jobState;
	}
	/**
	 * A Double, so the value may be fractional or null, and no range is enforced here.
	 */
	public Double getPerfectNum() {
		return perfectNum;
	}
	public void setPerfectNum(Double perfectNum) {
		this.perfectNum = perfectNum;
	}
	public String getWorkInfo() {
		return workInfo;
	}
	public void setWorkInfo(String workInfo) {
		this.workInfo = workInfo;
	}
	public Integer getEditDate() {
		return editDate;
	}
	public void setEditDate(Integer editDate) {
		this.editDate = editDate;
	}
	public Integer getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Integer createDate) {
		this.createDate = createDate;
	}
	public List<String> getJobCataList() {
		return jobCataList;
	}
	public void setJobCataList(List<String> jobCataList) {
		this.jobCataList = jobCataList;
	}
	public List<String> getJobCustomList() {
		return jobCustomList;
	}
	public void setJobCustomList(List<String> jobCustomList) {
		this.jobCustomList = jobCustomList;
	}	
}
