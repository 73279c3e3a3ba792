package me.mivilio.rankmeup;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The plug-in in the stand-in server (server.ConsoleServer), run in its own process as the README runs it. */
class StandInServer implements AutoCloseable {

    /**
     * Runs server.ConsoleServer in a separate JVM on the test class path, so each run starts with
     * fresh static state.
     */
    private final Process process;
    private final Writer input;
    private final BufferedReader output;

    StandInServer(Path folder) throws IOException {
        // Error output is merged in, so stack traces show up in the returned text.
        process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "server.ConsoleServer", folder.toString())
                .redirectErrorStream(true).start();
        input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
    }

    /** Sends the lines and gives back all that the server printed until it had handled them. */
    String send(String... lines) throws IOException {
        for (String line : lines) input.write(line + "\n");
        // The server echoes each input as "> line", so reading up to "> #done" collects all output
        // of the earlier lines. No sent line may itself be "#done". If the process exits early,
        // readLine gives null and the loop ends.
        input.write("#done\n");
        input.flush();
        StringBuilder printed = new StringBuilder();
        for (String line; (line = output.readLine()) != null && !line.equals("> #done"); ) printed.append(line).append('\n');
        return printed.toString();
    }

    /** Starts a server, sends the lines and stops it. */
    static String run(Path folder, String... lines) throws Exception {
        try (StandInServer server = new StandInServer(folder)) {
            return server.send(lines);
        }
    }

    static Path file(Path folder, String name) {
        return folder.resolve("plugins/Rankmeup/" + name);
    }

    /** Replaces a text in a file of the data folder, which starts as the plug-in's copy. */
    static void edit(Path folder, String name, String from, String to) throws IOException {
        Path file = file(folder, name);
        if (!Files.exists(file)) {
            Files.createDirectories(file.getParent());
            // Resolved from the working directory, so tests must run from the project root.
            Files.copy(Paths.get("src/main/resources", name), file);
        }
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        // Fails when the text is absent, so an outdated edit can't silently test the defaults.
        if (!text.contains(from)) throw new IllegalArgumentException(name + " holds no " + from);
        Files.write(file, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() throws Exception {
        // Closing input stops the server. Waiting for exit keeps runs in the same folder from
        // overlapping.
        input.close();
        process.waitFor();
    }
}
