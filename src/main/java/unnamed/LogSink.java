/*
 * The level methods take no message; each implementation decides what is written.
 */
package unnamed;

/**
 * Where the Tag Manager log lines go, one method per level; AndroidLogger is the default sink.
 */
public interface LogSink {
	void error();

	void errorDetailed();

	void warning();

	void warningDetailed();

	void info();

	void verbose();
}
