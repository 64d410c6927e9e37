package jira;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the rest client class to build at runtime and the path to the
 * properties file passed to its buildClient method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JiraCucumberOptions {
	/**
	 * Read only from the runner class. Must name a class Class.forName can load.
	 */
	String restClient() default "";
	String path() default "";
}
