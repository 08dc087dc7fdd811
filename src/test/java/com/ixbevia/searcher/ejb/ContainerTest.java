package com.ixbevia.searcher.ejb;

import java.nio.file.Files;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Boots the beans in OpenEJB's embedded container, with the indexes in a new folder, and finds them
 * under their JNDI_NAME as a client would.
 */
public abstract class ContainerTest {
	private static EJBContainer container;
	private static Context context;

	@BeforeClass
	public static void boot() throws Exception {
		System.setProperty("searcher.index.dir", Files.createTempDirectory("index").toString());
		container = EJBContainer.createEJBContainer();
		Properties properties = new Properties();
		properties.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		context = new InitialContext(properties);
	}

	@AfterClass
	public static void close() {
		container.close();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T lookup(String jndiName) throws Exception {
		return (T) context.lookup(jndiName);
	}
}
