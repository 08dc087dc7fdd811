package com.ixbevia.searcher.service;

import java.io.IOException;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.DoubleField;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.LongField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.StoredFields;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.TopFieldCollectorManager;
import org.apache.lucene.search.TopScoreDocCollectorManager;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.QueryBuilder;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

import com.ixbevia.searcher.ejb.Updater;

/**
 * A Lucene index in one folder: the updaters change it, the searchers read it. Each document is a
 * JSON object with an integer id, read as the index's document type; each non-null property
 * becomes a field of the same name. Searches see what the last flush or optimize committed.
 */
public class LuceneIndex implements Updater {
	/**
	 * The one JSON mapper of the service, for every read and write.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();
	/**
	 * Analyzes text, both when it is indexed and when it is searched.
	 */
	public static final QueryBuilder TEXT = new QueryBuilder(new StandardAnalyzer());

	private final Class<?> docType;
	private final IndexWriter writer;
	private final SearcherManager searchers;

	/**
	 * Opens the index in dir, or makes it there, for documents read as docType.
	 */
	public LuceneIndex(String dir, Class<?> docType) throws IOException {
		this.docType = docType;
		writer = new IndexWriter(FSDirectory.open(Paths.get(dir)), new IndexWriterConfig(TEXT.getAnalyzer()));
		writer.commit();
		searchers = new SearcherManager(writer.getDirectory(), null);
	}

	@Override
	public void update(String docJson) throws RemoteException {
		try {
			JsonNode json = MAPPER.valueToTree(read(docJson, docType));
			if (json == null || !json.path("id").isIntegralNumber())
				throw new JsonMappingException("no integer id");
			Document doc = new Document();
			Iterator<Map.Entry<String, JsonNode>> fields = json.getFields();
			while (fields.hasNext()) {
				Map.Entry<String, JsonNode> field = fields.next();
				add(doc, field.getKey(), field.getValue());
			}
			writer.updateDocuments(LongField.newExactQuery("id", json.get("id").getLongValue()), List.of(doc));
		} catch (IOException | IllegalArgumentException e) {
			throw new RemoteException("cannot index " + docJson, e);
		}
	}

	/**
	 * Reads the JSON as type. A JSON error comes out as a copy with the same message, since the
	 * original holds the text's reader and the half-read object, which can't be sent to a remote
	 * client.
	 */
	public static <T> T read(String json, Class<T> type) throws IOException {
		try {
			return MAPPER.readValue(json, type);
		} catch (JsonProcessingException e) {
			throw new JsonMappingException(e.getMessage());
		}
	}

	/**
	 * Strings are analyzed text, integral numbers longs, other numbers doubles, booleans a "true"
	 * or "false" token, and an array each of its elements; only the id is stored.
	 */
	private static void add(Document doc, String name, JsonNode value) {
		if (value.isArray())
			for (JsonNode element : value)
				add(doc, name, element);
		else if (value.isTextual())
			doc.add(new TextField(name, value.getTextValue(), Field.Store.NO));
		else if (value.isIntegralNumber())
			doc.add(new LongField(name, value.getLongValue(), name.equals("id") ? Field.Store.YES : Field.Store.NO));
		else if (value.isNumber())
			doc.add(new DoubleField(name, value.getDoubleValue(), Field.Store.NO));
		else if (value.isBoolean())
			doc.add(new StringField(name, value.asText(), Field.Store.NO));
	}

	@Override
	public void del(Integer id) throws RemoteException {
		try {
			writer.deleteDocuments(LongField.newExactQuery("id", id));
		} catch (IOException e) {
			throw new RemoteException("cannot delete " + id, e);
		}
	}

	@Override
	public void flush() throws RemoteException {
		try {
			writer.commit();
			searchers.maybeRefresh();
		} catch (IOException e) {
			throw new RemoteException("cannot commit", e);
		}
	}

	@Override
	public void optimize() throws RemoteException {
		try {
			writer.forceMerge(1);
		} catch (IOException e) {
			throw new RemoteException("cannot merge", e);
		}
		flush();
	}

	/**
	 * Runs the query once over what was last committed, counting every match, and returns page
	 * pageNo (from 1) of pageSize ids, as {"total":N,"ids":[...]}. A null sort orders by relevance.
	 */
	public String search(Query query, Sort sort, int pageNo, int pageSize) throws IOException {
		IndexSearcher searcher = searchers.acquire();
		try {
			int from = (pageNo - 1) * pageSize;
			int hits = Math.min(from + pageSize, Math.max(1, searcher.getIndexReader().maxDoc()));
			TopDocs top = sort == null ? searcher.search(query, new TopScoreDocCollectorManager(hits, Integer.MAX_VALUE))
					: searcher.search(query, new TopFieldCollectorManager(sort, hits, Integer.MAX_VALUE));
			StoredFields stored = searcher.storedFields();
			List<Integer> ids = new ArrayList<Integer>();
			for (int i = from; i < top.scoreDocs.length; i++)
				ids.add(stored.document(top.scoreDocs[i].doc).getField("id").numericValue().intValue());
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("total", top.totalHits.value);
			result.put("ids", ids);
			return MAPPER.writeValueAsString(result);
		} finally {
			searchers.release(searcher);
		}
	}

	/**
	 * Commits what is left and lets the folder go; Spring calls it when the context closes.
	 */
	public void close() throws IOException {
		searchers.close();
		writer.close();
	}
}
