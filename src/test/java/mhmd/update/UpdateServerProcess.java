package mhmd.update;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

/** The update-server stand-in of stubs/, serving a folder for as long as this stays open. */
final class UpdateServerProcess implements AutoCloseable {
	private final Process process;

	UpdateServerProcess(Path folder) throws IOException {
		// The same JDK runs the stub as a source file; if stub.keystore or stub.password is unset,
		// start() throws NullPointerException.
		process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/UpdateServer.java", folder.toString(),
				System.getProperty("stub.keystore"), System.getProperty("stub.password"))
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// its first line says that it serves
		if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() == null) {
			throw new IOException("the update-server stand-in did not start");
		}
	}

	@Override
	public void close() throws InterruptedException {
		process.destroy();
		// Waiting lets the port be freed before the next server starts.
		process.waitFor();
	}
}
