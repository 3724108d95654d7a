// Stand-in for the three joke sites that the app reads (www.laifudao.com, www.hao123.com and
// baozoumanhua.com), which can't be reached here: a local HTTP server that the JVM's
// http.proxyHost/http.proxyPort setting points the app at. It writes its own small set of jokes,
// a few to a page, in the markup that Joke's parsers read, and images made in code.
package jokesites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class JokeSites implements HttpHandler {

    public static final int PER_PAGE = 3;

    /** Title, text and source of each joke; the third one's picture is a gif. */
    public static final String[][] JOKES = {
            {"早起", "闹钟响了三遍，我把它关了三遍，它终于明白我是认真的。", "段子手"},
            {"减肥", "教练说要管住嘴迈开腿，我就边走边吃。", "健身房"},
            {"加班", "老板说公司就是家，于是我在工位上睡着了。", "打工人"},
            {"考试", "老师说这题考过，我说我也考过，都没过。", "校园"},
            {"相亲", "对方问我有房吗，我说有，在游戏里。", "相亲角"},
            {"网购", "快递员说我的包裹比我本人来得还准时。", "快递站"},
            {"理发", "我让理发师剪短一点，他问我是头发还是预算。", "理发店"},
    };

    /** Daily entries from this index on come without a picture; a test lowers it. */
    public static int dailyPictures = JOKES.length;

    private static final Pattern TEXT_PAGE = Pattern.compile("/wangwen/youmoxiaohua_(\\d+)\\.htm");
    private static final Pattern PICTURE_PAGE = Pattern.compile("pn=(\\d+)");
    private static final Pattern IMAGE = Pattern.compile("/img/(\\d+)\\.(png|gif)");

    private static HttpServer server;

    /**
     * Starts the server once for this JVM and points the proxy setting at it.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", new JokeSites());
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static String imagePath(int index) {
        return "/img/" + (index + 1) + (index == 2 ? ".gif" : ".png");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        Matcher text = TEXT_PAGE.matcher(path);
        Matcher picture = PICTURE_PAGE.matcher(query);
        Matcher image = IMAGE.matcher(path);
        if ("www.laifudao.com".equals(host) && text.matches()) {
            send(exchange, "text/html; charset=utf-8", textPage(Integer.parseInt(text.group(1))));
        } else if ("www.hao123.com".equals(host) && path.equals("/gaoxiao") && picture.matches()) {
            send(exchange, "text/html; charset=utf-8", picturePage(Integer.parseInt(picture.group(1))));
        } else if ("baozoumanhua.com".equals(host) && path.equals("/all/day")) {
            send(exchange, "text/html; charset=utf-8", dailyPage());
        } else if (image.matches() && Integer.parseInt(image.group(1)) <= JOKES.length) {
            send(exchange, "image/" + image.group(2), image(Integer.parseInt(image.group(1)), image.group(2)));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String html(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    /** Jokes of page N, PER_PAGE to a page; a page past the end has none. */
    private static String textPage(int page) {
        StringBuilder items = new StringBuilder();
        for (int i = (page - 1) * PER_PAGE; i >= 0 && i < Math.min(page * PER_PAGE, JOKES.length); i++) {
            items.append("<article><h1>").append(JOKES[i][0]).append("</h1><div class=\"article-content\">")
                    .append(JOKES[i][1]).append("</div></article>");
        }
        return html("<div class=\"content\">" + items + "</div>");
    }

    private static String picturePage(int page) {
        StringBuilder items = new StringBuilder();
        for (int i = (page - 1) * PER_PAGE; i >= 0 && i < Math.min(page * PER_PAGE, JOKES.length); i++) {
            items.append("<div class=\"gx-item\"><h3>").append(JOKES[i][0])
                    .append("</h3><div class=\"gx-img-wrp\"><img img-src=\"").append(imagePath(i))
                    .append("\"></div><div class=\"from\"><a href=\"/\">").append(JOKES[i][2])
                    .append("</a></div></div>");
        }
        return html("<div class=\"gx-items\">" + items + "</div>");
    }

    private static String dailyPage() {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < JOKES.length; i++) {
            items.append("<div class=\"entry-item\">");
            if (i < dailyPictures) {
                items.append("<img src=\"").append(imagePath(i)).append("\">");
            }
            items.append("<div class=\"title\">").append(JOKES[i][0]).append("</div></div>");
        }
        return html("<div class=\"list\"><div class=\"col-1\">" + items + "</div></div>");
    }

    /** A solid picture whose size and colour tell the jokes apart. */
    private static byte[] image(int number, String format) throws IOException {
        BufferedImage image = new BufferedImage(160 + 10 * number, 100, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor(number / (float) JOKES.length, 0.6f, 0.9f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
