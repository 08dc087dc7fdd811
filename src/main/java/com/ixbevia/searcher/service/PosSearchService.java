package com.ixbevia.searcher.service;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Map;

import org.apache.lucene.document.DoubleField;
import org.apache.lucene.document.LongField;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import com.ixbevia.searcher.ejb.Searcher;

/**
 * Searches the position index. The query is a JSON object whose properties are conditions on the
 * fields of the same name, all of which must hold; pageNo (from 1, default 1) and pageSize
 * (default 20) pick the page.
 */
public class PosSearchService implements Searcher {

	private static final long serialVersionUID = -3154896601582734137L;

	private final LuceneIndex index;

	public PosSearchService(LuceneIndex index) {
		this.index = index;
	}

	@Override
	public String search(String queryJson) throws RemoteException {
		try {
			JsonNode json = LuceneIndex.read(queryJson, ObjectNode.class);
			BooleanQuery.Builder query = new BooleanQuery.Builder().add(new MatchAllDocsQuery(), Occur.MUST);
			Iterator<Map.Entry<String, JsonNode>> fields = json.getFields();
			while (fields.hasNext()) {
				Map.Entry<String, JsonNode> field = fields.next();
				if (field.getKey().equals("pageNo") || field.getKey().equals("pageSize"))
					continue;
				Query condition = condition(field.getKey(), field.getValue());
				if (condition != null)
					query.add(condition, Occur.MUST);
			}
			return index.search(query.build(), null, json.path("pageNo").asInt(1), json.path("pageSize").asInt(20));
		} catch (IOException | IllegalArgumentException e) {
			throw new RemoteException("cannot search " + queryJson, e);
		}
	}

	/**
	 * Text holds when each of its words is in the field, a number or boolean when the field has
	 * that value, an array when any of its elements holds; null when there is nothing to hold.
	 */
	private static Query condition(String field, JsonNode value) {
		if (value.isArray()) {
			BooleanQuery.Builder any = new BooleanQuery.Builder();
			for (JsonNode element : value) {
				Query condition = condition(field, element);
				if (condition != null)
					any.add(condition, Occur.SHOULD);
			}
			return any.build();
		}
		if (value.isTextual())
			return LuceneIndex.TEXT.createBooleanQuery(field, value.getTextValue(), Occur.MUST);
		if (value.isIntegralNumber())
			return LongField.newExactQuery(field, value.getLongValue());
		if (value.isNumber())
			return DoubleField.newExactQuery(field, value.getDoubleValue());
		if (value.isBoolean())
			return new TermQuery(new Term(field, value.asText()));
		return null;
	}
}
