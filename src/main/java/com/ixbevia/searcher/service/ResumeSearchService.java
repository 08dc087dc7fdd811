/*
 * Turns the JSON of a ResumeSearchParam into one Lucene BooleanQuery and hands it, with a sort and
 * the page, to LuceneIndex.search. The query method puts text criteria in scored MUST clauses,
 * exact and range criteria in FILTER clauses and exclusions in MUST_NOT clauses. The phrases,
 * anyOf and range helpers return null when their criterion is unset, and add drops those nulls, so
 * an unset criterion adds no clause.
 */
package com.ixbevia.searcher.service;

import java.io.IOException;
import java.rmi.RemoteException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.lucene.document.LongField;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortedNumericSelector;
import org.apache.lucene.search.TermQuery;

import com.ixbevia.searcher.ejb.Searcher;
import com.ixbevia.searcher.parameter.ResumeSearchParam;

/**
 * Searches the resume index with the criteria of a ResumeSearchParam, given as its toJson().
 * Each criterion adds its condition only when it is set; dates are yyyyMMdd integers, compared
 * with today's date.
 */
public class ResumeSearchService implements Searcher {

	private static final long serialVersionUID = 6089216418236853372L;

	/**
	 * sortType 1: the most recently refreshed first.
	 */
	private static final Sort BY_FRESH_DATE = new Sort(LongField.newSortField("freshDate", true, SortedNumericSelector.Type.MAX));

	private final LuceneIndex index;

	public ResumeSearchService(LuceneIndex index) {
		this.index = index;
	}

	@Override
	public String search(String queryJson) throws RemoteException {
		try {
			ResumeSearchParam param = LuceneIndex.read(queryJson, ResumeSearchParam.class);
			// Today is read once per search, so the age and freshness bounds follow the day the
			// search runs; sortType 1 sorts by freshDate, and any other value sorts by relevance.
			return index.search(query(param, LocalDate.now()), param.getSortType() == 1 ? BY_FRESH_DATE : null, param.getPageNo(), param.getPageSize());
		} catch (IOException | IllegalArgumentException e) {
			throw new RemoteException("cannot search " + queryJson, e);
		}
	}

	private static Query query(ResumeSearchParam p, LocalDate today) {
		// Keyword is split on runs of whitespace; a leading space, as in " java  python", gives an
		// empty first token, which phrases then drops because it holds no word.
		List<String> keywords = new ArrayList<String>();
		if (p.getKeyword() != null)
			keywords.addAll(Arrays.asList(p.getKeyword().split("\\s+")));
		if (p.getKeywordList() != null)
			keywords.addAll(p.getKeywordList());
		// The first name of each pair is the latest employer or job, so a copy of length 1 limits
		// the search to that field.
		String[] comNames = {"latestWorkedComName", "hadWorkedComName"};
		String[] jobNames = {"latestWorkedJobName", "hadWorkedJobName"};
		// The MatchAllDocsQuery keeps the query matching when only FILTER and MUST_NOT clauses are
		// added, since a BooleanQuery with only MUST_NOT clauses matches nothing.
		BooleanQuery.Builder query = new BooleanQuery.Builder().add(new MatchAllDocsQuery(), Occur.MUST);
		// With keywordOr any one keyword is enough; otherwise every keyword must appear as a
		// phrase in allText. Each of the other texts matches when it is a phrase in any of its
		// fields.
		add(query, Occur.MUST,
				phrases(keywords, p.isKeywordOr() ? Occur.SHOULD : Occur.MUST, "allText"),
				phrases(Arrays.asList(p.getPerName()), Occur.SHOULD, "perName"),
				phrases(Arrays.asList(p.getSchool()), Occur.SHOULD, "school"),
				phrases(Arrays.asList(p.getMajor()), Occur.SHOULD, "major"),
				phrases(Arrays.asList(p.getComName()), Occur.SHOULD, p.isOnlySearchLatestComName() ? Arrays.copyOf(comNames, 1) : comNames),
				phrases(Arrays.asList(p.getJobName()), Occur.SHOULD, p.isOnlySearchLatestJobName() ? Arrays.copyOf(jobNames, 1) : jobNames));
		// Filters narrow the results without scoring. A range is added only when it differs from
		// the values treated as unset, and Up is the lower bound, Down the upper. For age, ageUp
		// 25 and ageDown 30 give birthdays from 31 years ago plus one day up to exactly 25 years
		// ago, so both ages are inclusive. A set photoIF asks for the value 0.
		add(query, Occur.FILTER,
				anyOf("expectWorkJob", p.getExpectWorkJob()),
				anyOf("expectWorkPlacePC", p.getExpectWorkPlacePC()),
				anyOf("homeTownPC", p.getHomeTownPC()),
				anyOf("languageLevel", p.getLanguageList()),
				anyOf("currentLocPC", p.getCurrentLocPC() == null ? null : p.getCurrentLocPC().keySet()),
				anyOf("expectWorkPlacePC", p.getJobLocPC() == null ? null : p.getJobLocPC().keySet()),
				anyOf("id", p.getResumeIdList()),
				range("gender", p.getGender(), p.getGender(), p.getGender() != 0),
				range("graduatedYear", p.getGraduatedYear(), p.getGraduatedYear(), p.getGraduatedYear() != 0),
				range("resumeGrade", p.getResumeGrade(), p.getResumeGrade(), p.getResumeGrade() != 0),
				range("latestComCalling", p.getLatestCalling(), p.getLatestCalling(), p.getLatestCalling() != 0),
				range("resumeType", p.getResumeType(), p.getResumeType(), p.getResumeType() != 100),
				range("photoIF", 0, 0, p.isPhotoIF()),
				range("engResumeIF", 1, 1, p.isEngResumeIF()),
				range("workedYear", p.getWorkedYearUp(), p.getWorkedYearDown(), p.getWorkedYearUp() != 0 || p.getWorkedYearDown() != 11),
				range("highDegree", p.getDegreeUp(), p.getDegreeDown(), p.getDegreeUp() != 1 || p.getDegreeDown() != 8),
				range("birthday", day(today.minusYears(p.getAgeDown() + 1).plusDays(1)), day(today.minusYears(p.getAgeUp())),
						p.getAgeUp() != 18 || p.getAgeDown() != 60),
				range("height", p.getHightUp(), p.getHightDown(), p.getHightUp() != 100 || p.getHightDown() != 300),
				range("expectSalary", p.getExpectSalaryUp(), Long.MAX_VALUE, p.getExpectSalaryUp() > 0),
				range("expectSalary", Long.MIN_VALUE, p.getExpectSalaryDown(), p.getExpectSalaryDown() > 0),
				range("freshDate", day(today.minusDays(p.getFreshDate())), Long.MAX_VALUE, p.isAfterfreshDate()));
		// Resumes whose del is the "true" token are excluded; comId must equal a whole word of
		// shieldedComId, and any posKeywordList phrase found in allText drops the resume.
		add(query, Occur.MUST_NOT,
				new TermQuery(new Term("del", "true")),
				p.getComId() == 0 ? null : new TermQuery(new Term("shieldedComId", String.valueOf(p.getComId()))),
				anyOf("id", p.getExcludeResumeIdList()),
				phrases(p.getPosKeywordList(), Occur.SHOULD, "allText"));
		return query.build();
	}

	/**
	 * Adds each condition that is not null.
	 */
	private static void add(BooleanQuery.Builder query, Occur occur, Query... conditions) {
		for (Query condition : conditions)
			if (condition != null)
				query.add(condition, occur);
	}

	/**
	 * Each text as a phrase in each field, joined by occur; null when no text has a word.
	 */
	private static Query phrases(Collection<String> texts, Occur occur, String... fields) {
		BooleanQuery.Builder phrases = new BooleanQuery.Builder();
		if (texts != null)
			for (String text : texts)
				for (String field : fields) {
					// createPhraseQuery gives null when the analyzer finds no word in the text.
					Query phrase = text == null ? null : LuceneIndex.TEXT.createPhraseQuery(field, text);
					if (phrase != null)
						phrases.add(phrase, occur);
				}
		BooleanQuery built = phrases.build();
		// An empty BooleanQuery matches nothing and would empty a MUST group, so null lets add
		// leave it out.
		return built.clauses().isEmpty() ? null : built;
	}

	/**
	 * The field has any of the values; null when there are none.
	 */
	private static Query anyOf(String field, Collection<Integer> values) {
		// The fields were indexed as longs, so the Integer values are widened first; an empty set
		// would match nothing, hence null.
		return values == null || values.isEmpty() ? null : LongField.newSetQuery(field, values.stream().mapToLong(Integer::longValue).toArray());
	}

	/**
	 * The field is between from and to, inclusive; null when the criterion is not set.
	 */
	private static Query range(String field, long from, long to, boolean set) {
		return set ? LongField.newRangeQuery(field, from, to) : null;
	}

	/**
	 * The date as a yyyyMMdd integer.
	 */
	private static long day(LocalDate date) {
		// Month and day never pass two digits, so integer order is date order: month 3, day 7 add
		// 307 to the year times 10000.
		return date.getYear() * 10000L + date.getMonthValue() * 100 + date.getDayOfMonth();
	}
}
