package jira;

import cucumber.runtime.ClassFinder;
import cucumber.runtime.RuntimeOptions;
import cucumber.runtime.io.ResourceLoader;
import cucumber.runtime.io.ResourceLoaderClassFinder;
import cucumber.runtime.junit.Assertions;
import cucumber.runtime.model.CucumberFeature;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.ParentRunner;
import org.junit.runners.model.InitializationError;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Creates rest client at runtime to accept any client package / path properties.
 */
public class JiraCucumber extends ParentRunner<JiraFeatureRunner> {

	private final JiraJUnitReporter jUnitReporter;
	/**
	 * Filled once by addChildren in the constructor. getChildren returns this list itself.
	 */
	private final List<JiraFeatureRunner> children = new ArrayList<JiraFeatureRunner>();
	private final JiraRuntime runtime;
	private static final Logger LOG = LoggerFactory.getLogger(JiraCucumber.class.getName());
	private final List<CucumberFeature> cucumberFeatures;

	private Class<?> restClientCreatedAtRuntime;
	private CucumberRestClient restClient = null;


	/**
	 * Constructor called by JUnit.
	 *
	 * @param clazz the class with the @RunWith annotation.
	 * @throws InitializationError if there is another problem
	 */
	public JiraCucumber(Class<?> clazz) throws InitializationError, IOException {
		super(clazz);
		ClassLoader classLoader = clazz.getClassLoader();	// passed to the loader and the runtime
		Assertions.assertNoCucumberAnnotatedMethods(clazz);

		JiraRuntimeOptionsFactory runtimeOptionsFactory = new JiraRuntimeOptionsFactory(clazz); 
		JiraRuntimeOptions jiraRuntimeOptions = runtimeOptionsFactory.create();

		// Create cucumber resource loader
		JiraMultiLoader jiraLoader = new JiraMultiLoader(classLoader);

		// Must run before setRestClient below. restClient stays null when the annotation is
		// absent, the class is not found, or buildClient fails.
		createRestClient(clazz);  // assigns this.restClient
		
		jiraLoader.setRestClient(this.restClient);	

		// Create cucumber runtime
		this.runtime = createRuntime(jiraLoader, classLoader,
				jiraRuntimeOptions.getRuntimeOptions());
		// Features are loaded through jiraLoader, so they see the rest client set above.
		this.cucumberFeatures = jiraRuntimeOptions.cucumberFeatures(jiraLoader);
		// Built before addChildren, since every feature runner shares this reporter and the
		// runtime.
		this.jUnitReporter = new JiraJUnitReporter(jiraRuntimeOptions.reporter(classLoader),
				jiraRuntimeOptions.formatter(classLoader), 
				jiraRuntimeOptions.isStrict(), runtime);

		addChildren(this.cucumberFeatures);
	}
	
	private void createRestClient(Class<?> clazz) {
		
		JiraCucumberOptions jcOptions = clazz.getAnnotation(JiraCucumberOptions.class);
		// A class without the annotation gets no client.
		if (jcOptions != null) {
			String clientName = jcOptions.restClient();
			String pathToPropertiesFile = jcOptions.path();
		
			try {
				this.restClientCreatedAtRuntime = Class.forName(clientName);
				}catch (ClassNotFoundException e) {
					LOG.info("Class not found");
				}

			// A failed lookup is only logged, so restClient is left null.
			if (this.restClientCreatedAtRuntime == null) {
				return;
			}
			
			// buildClient must be public, static (it is invoked with a null target) and take the
			// properties path. Reflection failures below are only logged and leave restClient
			// null.
			try {
				// use reflection to create client with a buildClient() method
				Method method = this.restClientCreatedAtRuntime
						.getMethod("buildClient", String.class);
				// A returned object that is not a CucumberRestClient throws ClassCastException,
				// which is not caught here.
				this.restClient =(CucumberRestClient) method.invoke(null, pathToPropertiesFile);
			} catch (IllegalAccessException e) {
				LOG.error("Error creating restClient: " + e);
			} catch (NoSuchMethodException e) {
				LOG.error("Error creating restClient: " + e);
			} catch (SecurityException e) {
				LOG.error("Error creating restClient: " + e);
			} catch (IllegalArgumentException e) {
				LOG.error("Error creating restClient: " + e);
			} catch (InvocationTargetException e) {
				LOG.error("Error creating restClient: " + e);
			} 
			
		}
		
	}

	protected JiraRuntime createRuntime(ResourceLoader resourceLoader, ClassLoader classLoader,
			RuntimeOptions runtimeOptions) throws InitializationError, IOException {
		ClassFinder classFinder = new ResourceLoaderClassFinder(resourceLoader, classLoader);
		return new JiraRuntime(resourceLoader, classFinder, classLoader, runtimeOptions);
	}

	public List<JiraFeatureRunner> getChildren() {
		return children;
	}

	public Description describeChild(JiraFeatureRunner child) {
		return child.getDescription();
	}

	protected void runChild(JiraFeatureRunner child, RunNotifier notifier) {
		child.run(notifier);
	}

	@Override
	/**
	 * Override method for when the tests are finished. Once they are we send
	 * the result to our rest client for updating.
	 *
	 * @param notifier
	 *            a Junit RunNotifier
	 */
	public void run(RunNotifier notifier) {
		// Results are read only after all features have run and the reporter is closed.
		super.run(notifier);
		this.jUnitReporter.done();
		this.jUnitReporter.close();

		// If there's a rest call needed, do it here. Get restClient from createRestClient

		List<CucumberFeatureResultContainer> summaryList = this.runtime
				.getResults();
		LOG.info("Number of results: " + summaryList.size());

		String postMessage = "";
		for (CucumberFeatureResultContainer container : summaryList) {
			String issueKey = container.getIssueKey();
			String status = container.getFeatureResult();
			String comment = container.getComment();

			ResultOutput result = new ResultOutput(issueKey, status, comment,
					container.getStepResults());
			// With no client every update counts as failed, so nothing is posted, but each result
			// is still logged.
			boolean updateSuccess = restClient != null && restClient.updateExecution(result);
			if (updateSuccess) {
				// Keys keep a trailing separator, e.g. "ABC-1, ABC-2, ". The message stays empty
				// if no update succeeded.
				postMessage += issueKey + ", ";
			}
			LOG.info(issueKey + " result: " + status);
		}
		LOG.info("The following issues have been updated: " + postMessage);
	}

	/**
	 * Creates a {@link JiraFeatureRunner} for each feature and adds it to the
	 * <code>children</code> list.
	 *
	 * @param cucumberFeatures a list of features files
	 * @throws InitializationError if it fails to add children.
	 */
	private void addChildren(List<CucumberFeature> cucumberFeatures)
			throws InitializationError {
		for (CucumberFeature cucumberFeature : cucumberFeatures) {
			JiraFeatureRunner featureRunner = new JiraFeatureRunner(
					cucumberFeature, this.runtime, this.jUnitReporter);
			this.children.add(featureRunner);
		}
	}
}
