// Stand-in for the lottery results site that FragmentOne reads, which these machines can't reach.
// It serves one results page, rendered from the draw numbers given as arguments, in the markup that
// FragmentOne parses: one element per argument, of the class before '=', with each number after it
// in a span of its own. JDK only, run from source:
//   java stubs/site/ResultsSite.java PORT prize-1=123456 prize-f3=123,456 prize-2=111111,222222 ...
// Port 0 takes a free port; the first line printed is the page's address.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ResultsSite {
    public static void main(String[] args) throws Exception {
        StringBuilder page = new StringBuilder(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Lottery results</title></head><body>");
        for (int i = 1; i < args.length; i++) {
            String[] draw = args[i].split("=", 2);
            page.append("<div class=\"").append(draw[0]).append("\">");
            for (String number : draw[1].split(",")) {
                page.append("<span>").append(number).append("</span>");
            }
            page.append("</div>");
        }
        byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
