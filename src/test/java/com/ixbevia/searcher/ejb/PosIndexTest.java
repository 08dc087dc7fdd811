/*
 * Drives the position index through the updater and searcher beans found by JNDI, writing JSON
 * with single quotes that the helpers turn into double quotes. The container and its index stay up
 * for the whole class, so each test keeps its own ids and its own case word and queries only that
 * word. Results are compared as exact JSON text, total first.
 */
package com.ixbevia.searcher.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.ejb.EJBException;

import org.codehaus.jackson.map.JsonMappingException;
import org.junit.Before;
import org.junit.Test;

/**
 * The position index through PosUpdaterBean and PosSearcherBean. Each test tags its positions
 * with a word of its own in "case", and searches for it.
 */
public class PosIndexTest extends ContainerTest {
	private PosUpdater updater;
	private PosSearcher searcher;

	@Before
	public void lookUp() throws Exception {
		updater = lookup(PosUpdater.JNDI_NAME);
		searcher = lookup(PosSearcher.JNDI_NAME);
	}

	private void update(String... positions) throws Exception {
		for (String position : positions)
			updater.update(position.replace('\'', '"'));
	}

	private String search(String query) throws Exception {
		return searcher.search(query.replace('\'', '"'));
	}

	private void assertFound(String result, String query) throws Exception {
		assertEquals(result.replace('\'', '"'), search(query));
	}

	@Test
	public void updateFlushAndSearch() throws Exception {
		// The total before this test adds anything, since other tests may already have indexed
		// their positions.
		String all = search("{'pageSize':1}");
		update("{'id':1,'case':'job','title':'Java developer'}", "{'id':2,'case':'job','title':'Senior Java architect'}",
				"{'id':3,'case':'job','title':'Cook'}");
		// Without a flush, the search still sees the last commit.
		assertEquals(all, search("{'pageSize':1}"));
		updater.flush();
		assertFound("{'total':2,'ids':[1,2]}", "{'case':'job','title':'java'}");
		// The regex keeps the first number, which is the total: {"total":7,... gives 7.
		int total = Integer.parseInt(all.replaceAll("\\D*(\\d+).*", "$1"));
		assertTrue(search("{}").startsWith("{\"total\":" + (total + 3) + ","));
	}

	@Test
	public void delTakesEffectOnFlush() throws Exception {
		update("{'id':10,'case':'del'}", "{'id':11,'case':'del'}");
		updater.flush();
		updater.del(10);
		// Deleting an id that was never indexed is not an error.
		updater.del(12345);
		// Deletes, like updates, stay unseen until the next flush.
		assertFound("{'total':2,'ids':[10,11]}", "{'case':'del'}");
		updater.flush();
		assertFound("{'total':1,'ids':[11]}", "{'case':'del'}");
	}

	@Test
	public void optimizeCommits() throws Exception {
		update("{'id':20,'case':'optimize'}", "{'id':21,'case':'optimize'}");
		updater.del(20);
		// optimize merges and then flushes, so both updates and the delete show without a flush of
		// their own.
		updater.optimize();
		assertFound("{'total':1,'ids':[21]}", "{'case':'optimize'}");
	}

	@Test
	public void updateReplacesTheSameId() throws Exception {
		update("{'id':30,'case':'replace','title':'java'}");
		updater.flush();
		update("{'id':30,'case':'replace','title':'cook'}");
		updater.flush();
		assertFound("{'total':0,'ids':[]}", "{'case':'replace','title':'java'}");
		assertFound("{'total':1,'ids':[30]}", "{'case':'replace'}");
	}

	@Test
	public void eachKindOfCondition() throws Exception {
		update("{'id':40,'case':'kinds','title':'Java web developer','city':10,'salary':1.5,'urgent':true,'tags':['a','b']}",
				"{'id':41,'case':'kinds','title':'Web designer','city':20,'salary':2.5,'urgent':false,'tags':['c']}");
		updater.flush();
		// Every word of the text must be in the field, in any order, so "java designer" matches
		// neither position.
		assertFound("{'total':1,'ids':[40]}", "{'case':'kinds','title':'developer web'}");
		assertFound("{'total':0,'ids':[]}", "{'case':'kinds','title':'java designer'}");
		assertFound("{'total':1,'ids':[41]}", "{'case':'kinds','city':20}");
		// An array is met when any one of its elements is.
		assertFound("{'total':2,'ids':[40,41]}", "{'case':'kinds','city':[10,20,30]}");
		assertFound("{'total':1,'ids':[41]}", "{'case':'kinds','tags':['c','d']}");
		assertFound("{'total':1,'ids':[40]}", "{'case':'kinds','salary':1.5}");
		assertFound("{'total':1,'ids':[41]}", "{'case':'kinds','urgent':false}");
	}

	@Test
	public void pageNoAndPageSizePickThePage() throws Exception {
		for (int id = 50; id < 55; id++)
			update("{'id':" + id + ",'case':'paging'}");
		updater.flush();
		// The total counts every match, whatever the page; page 3 of size 2 holds only the fifth.
		assertFound("{'total':5,'ids':[52,53]}", "{'case':'paging','pageNo':2,'pageSize':2}");
		assertFound("{'total':5,'ids':[54]}", "{'case':'paging','pageNo':3,'pageSize':2}");
		assertFound("{'total':5,'ids':[50,51,52,53,54]}", "{'case':'paging'}");
	}

	@Test
	public void badJsonIsRefusedWithItsCause() throws Exception {
		// Unparsable text, a missing id and a non-integral id each fail in update; read turns even
		// a parse error into a JsonMappingException.
		for (String bad : new String[] {"not json", "{'case':'bad'}", "{'id':'x'}"}) {
			try {
				update(bad);
				fail(bad);
			} catch (EJBException e) {
				assertTrue(e.getMessage().startsWith("cannot index"));
				assertTrue(e.getCause() instanceof JsonMappingException);
			}
		}
		try {
			// A JSON array can't be read as the object a search needs.
			search("[1]");
			fail();
		} catch (EJBException e) {
			assertTrue(e.getCause() instanceof JsonMappingException);
		}
	}

	@Test
	public void removeLeavesTheBeansWorking() throws Exception {
		searcher.remove();
		updater.remove();
		ResumeSearcher resumeSearcher = lookup(ResumeSearcher.JNDI_NAME);
		resumeSearcher.remove();
		ResumeUpdater resumeUpdater = lookup(ResumeUpdater.JNDI_NAME);
		resumeUpdater.remove();
		// After remove on all four beans, flush and search must still work, so remove must leave
		// the index open.
		updater.flush();
		assertTrue(search("{}").startsWith("{\"total\":"));
	}
}
