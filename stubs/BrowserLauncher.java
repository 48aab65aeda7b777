import java.io.IOException;

/**
 * Stand-in for the outside BrowserLauncher utility: only the call that MainClass.procedure4help
 * makes. It hands the URL to the system's browser through xdg-open.
 */
public class BrowserLauncher
{
	public static void openURL(String url) throws IOException
	{
		new ProcessBuilder("xdg-open", url).inheritIO().start();
	}
}
