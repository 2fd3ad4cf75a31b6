package unnamed;

/** Writes the game's log lines: information to System.out, errors to System.err. */
final class Logger {

    void info(final String line) {
      System.out.println(line);
    }

    void error(final String line) {
      System.err.println(line);
    }
}
