package unnamed;

/** Writes the game's log lines: b for information, c for errors. */
final class Logger {

    void b(final String line) {
      System.out.println(line);
    }

    void c(final String line) {
      System.err.println(line);
    }
}
