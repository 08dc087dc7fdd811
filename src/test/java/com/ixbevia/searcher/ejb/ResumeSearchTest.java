/*
 * Checks each ResumeSearchParam criterion end to end. Five resumes are indexed once for the class,
 * and each test fills a fresh parameter through a Consumer, sends its toJson() to the searcher
 * bean and compares the exact JSON answer. Birthdays and fresh dates are set relative to TODAY, so
 * the age and freshness edges hold on whatever day the tests run.
 */
package com.ixbevia.searcher.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.ejb.EJBException;

import org.codehaus.jackson.map.JsonMappingException;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ixbevia.searcher.parameter.ResumeSearchParam;

/**
 * ResumeSearchParam's criteria through ResumeSearcherBean, over five resumes put in through
 * ResumeUpdaterBean. By freshDate, the most recent first, they are 4 (deleted), 1, 3, 2, 5.
 */
public class ResumeSearchTest extends ContainerTest {
	private static final LocalDate TODAY = LocalDate.now();

	@BeforeClass
	public static void index() throws Exception {
		ResumeUpdater updater = lookup(ResumeUpdater.JNDI_NAME);
		// Resume 1 is a day short of 31, resume 2 is 40 and resume 3 is exactly 25. Resume 5 has
		// almost no fields, so unset criteria must not exclude it, and shieldedComId "77 88" is
		// analyzed into two words.
		for (String resume : new String[] {
				"{'id':1,'perName':'Zhang Wei','allText':'java spring developer beijing','school':'Peking University','major':'computer science',"
						+ "'gender':1,'graduatedYear':2010,'resumeGrade':2,'latestComCalling':5,'resumeType':1,'photoIF':0,'engResumeIF':1,"
						+ "'workedYear':5,'highDegree':4,'birthday':" + day(TODAY.minusYears(31).plusDays(1)) + ",'height':175,'expectSalary':8000,"
						+ "'freshDate':" + day(TODAY.minusDays(1)) + ",'expectWorkJob':[100,101],'expectWorkPlacePC':[10,11],'homeTownPC':10,"
						+ "'currentLocPC':10,'languageLevel':[1],'hadWorkedComName':'Acme Soft','latestWorkedComName':'Big Bank',"
						+ "'hadWorkedJobName':'java programmer','latestWorkedJobName':'team lead','shieldedComId':'77 88'}",
				"{'id':2,'perName':'Li Na','allText':'python data analyst shanghai','school':'Fudan University','major':'statistics',"
						+ "'gender':2,'graduatedYear':2000,'resumeGrade':1,'latestComCalling':6,'resumeType':2,'photoIF':1,'engResumeIF':0,"
						+ "'workedYear':10,'highDegree':6,'birthday':" + day(TODAY.minusYears(40)) + ",'height':160,'expectSalary':15000,"
						+ "'freshDate':" + day(TODAY.minusDays(100)) + ",'expectWorkJob':[200],'expectWorkPlacePC':[20],'homeTownPC':20,"
						+ "'currentLocPC':20,'languageLevel':[2],'hadWorkedComName':'Big Bank','latestWorkedComName':'Acme Soft',"
						+ "'hadWorkedJobName':'team lead','latestWorkedJobName':'data analyst'}",
				"{'id':3,'allText':'java python engineer','workedYear':1,'highDegree':4,'birthday':" + day(TODAY.minusYears(25))
						+ ",'height':180,'expectSalary':12000,'freshDate':" + day(TODAY.minusDays(10)) + ",'del':false}",
				"{'id':4,'allText':'java','freshDate':" + day(TODAY) + ",'del':true}",
				"{'id':5,'allText':'cook','freshDate':" + day(TODAY.minusDays(200)) + "}"})
			updater.update(resume.replace('\'', '"'));
		// Without this flush, no search would see the resumes.
		updater.flush();
	}

	private static String day(LocalDate date) {
		// BASIC_ISO_DATE writes yyyyMMdd, the form the service compares against, and the result
		// goes into the JSON unquoted as a number.
		return date.format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static String search(Consumer<ResumeSearchParam> criteria) throws Exception {
		ResumeSearchParam param = new ResumeSearchParam();
		criteria.accept(param);
		ResumeSearcher searcher = lookup(ResumeSearcher.JNDI_NAME);
		return searcher.search(param.toJson());
	}

	private static void assertFound(String ids, Consumer<ResumeSearchParam> criteria) throws Exception {
		// The total is the count of listed ids ("1,3" gives 2, "" gives 0), which fits only while
		// every match lands on the first page.
		int total = ids.isEmpty() ? 0 : ids.split(",").length;
		assertEquals("{\"total\":" + total + ",\"ids\":[" + ids + "]}", search(criteria));
	}

	@Test
	public void searchByParam() throws Exception {
		assertFound("1,3", p -> p.setKeyword("java"));
	}

	@Test
	public void textAndKeywordOr() throws Exception {
		// The leading space gives an empty token, which is dropped; both words must then appear,
		// and only resume 3 has both.
		assertFound("3", p -> p.setKeyword(" java  python"));
		assertFound("1,3,2", p -> { p.setKeyword("java python"); p.setKeywordOr(true); });
		assertFound("2", p -> p.setKeywordList(List.of("data analyst")));
		// List keywords are phrases, so the reversed word order finds nothing.
		assertFound("", p -> p.setKeywordList(List.of("analyst data")));
		assertFound("1", p -> { p.setPerName("zhang wei"); p.setMajor("computer science"); });
		assertFound("1,2", p -> p.setSchool("university"));
		// Big Bank is resume 1's latest company and one that resume 2 had worked for, so searching
		// only the latest leaves resume 1.
		assertFound("1,2", p -> p.setComName("big bank"));
		assertFound("1", p -> { p.setComName("big bank"); p.setOnlySearchLatestComName(true); });
		assertFound("1,2", p -> p.setJobName("team lead"));
		assertFound("1", p -> { p.setJobName("team lead"); p.setOnlySearchLatestJobName(true); });
	}

	@Test
	public void listsAndMaps() throws Exception {
		assertFound("1,2", p -> p.setExpectWorkJob(List.of(101, 200)));
		assertFound("1", p -> p.setExpectWorkPlacePC(List.of(11)));
		assertFound("2", p -> p.setHomeTownPC(List.of(20, 30)));
		assertFound("1", p -> p.setLanguageList(List.of(1)));
		// Only the map keys count; jobLocPC's keys are checked against expectWorkPlacePC.
		assertFound("2", p -> p.setCurrentLocPC(Map.of(20, "Shanghai")));
		assertFound("1,2", p -> p.setJobLocPC(Map.of(11, "Beijing", 20, "Shanghai")));
	}

	@Test
	public void equalsAndFlags() throws Exception {
		assertFound("2", p -> p.setGender(2));
		assertFound("1", p -> p.setGraduatedYear(2010));
		assertFound("2", p -> p.setResumeGrade(1));
		assertFound("1", p -> p.setLatestCalling(5));
		assertFound("2", p -> p.setResumeType(2));
		assertFound("1", p -> p.setPhotoIF(true));
		assertFound("1", p -> p.setEngResumeIF(true));
	}

	@Test
	public void rangesAndTheirDefaults() throws Exception {
		// Criteria left unset add no filter, so even resume 5 is found.
		assertFound("1,3,2,5", p -> {});
		assertFound("2", p -> p.setWorkedYearUp(6));
		assertFound("1,3", p -> p.setDegreeDown(5));
		// Ages 25 to 30 take in resume 3, who is 25 today, and resume 1, who is 30 until tomorrow;
		// 26 to 29 leave both out.
		assertFound("1,3", p -> { p.setAgeUp(25); p.setAgeDown(30); });
		assertFound("", p -> { p.setAgeUp(26); p.setAgeDown(29); });
		assertFound("2", p -> p.setHightDown(170));
		// Resume 5 has no expectSalary, so any salary bound leaves it out.
		assertFound("3", p -> { p.setExpectSalaryUp(10000); p.setExpectSalaryDown(13000); });
		assertFound("1", p -> p.setExpectSalaryDown(10000));
	}

	@Test
	public void freshnessAndOrder() throws Exception {
		// Ten days back is inclusive, so resume 3, refreshed exactly ten days ago, is found.
		assertFound("1,3", p -> { p.setAfterfreshDate(true); p.setFreshDate(10); });
		// Resume 3, the only one with both words, ranks first by relevance.
		assertFound("3,2,1", p -> { p.setKeyword("java python"); p.setKeywordOr(true); p.setSortType(0); });
	}

	@Test
	public void exclusionsAndShielding() throws Exception {
		assertFound("3,2,5", p -> p.setComId(77));
		// The id must equal a whole word, so 8 doesn't match 88.
		assertFound("1,3,2,5", p -> p.setComId(8));
		assertFound("2,5", p -> p.setResumeIdList(List.of(2, 5)));
		assertFound("3,5", p -> p.setExcludeResumeIdList(List.of(1, 2)));
		// Resume 1 holds "spring developer" and resume 5 holds "cook", so both are dropped.
		assertFound("3,2", p -> p.setPosKeywordList(List.of("spring developer", "cook")));
	}

	@Test
	public void paging() throws Exception {
		// Four resumes match but the page holds two, so assertFound's count wouldn't fit.
		assertEquals("{\"total\":4,\"ids\":[2,5]}", search(p -> { p.setPageNo(2); p.setPageSize(2); }));
	}

	@Test
	public void deletedResumeNeverMatches() throws Exception {
		// Asking for resume 4 by id doesn't bring a deleted resume back.
		assertFound("", p -> p.setResumeIdList(List.of(4)));
	}

	@Test
	public void badQueryIsRefusedWithItsCause() throws Exception {
		ResumeSearcher searcher = lookup(ResumeSearcher.JNDI_NAME);
		try {
			searcher.search("{\"noSuchCriterion\":1}");
			fail();
		} catch (EJBException e) {
			assertTrue(e.getMessage().startsWith("cannot search"));
			assertTrue(e.getCause() instanceof JsonMappingException);
		}
	}

	@Test
	public void updateDelAndOptimizeTheResumeIndex() throws Exception {
		ResumeUpdater updater = lookup(ResumeUpdater.JNDI_NAME);
		updater.update("{\"id\":99,\"allText\":\"sailor\"}");
		updater.flush();
		assertFound("99", p -> p.setKeyword("sailor"));
		updater.del(99);
		// optimize commits the delete, and removing resume 99 keeps the other tests' expected
		// lists as they are.
		updater.optimize();
		assertFound("", p -> p.setKeyword("sailor"));
	}
}
