// Stand-in for the text recognition service's reading of a photo: no recogniser exists here, so it reads the one print it knows, a 5x7 dot-matrix digit font as on serial number stickers, and tells how well each line matches.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class PrintedText {

    /** Digits 0 to 9, seven rows of five dots; each one inks all four sides of its cell, so its ink box is the cell. */
    private static final String[] FONT = {
            ".###.#...##..###.#.###..##...#.###.", "..#...##....#....#....#....#..#####",
            ".###.#...#....#...#...#...#...#####", "#####...#...#.....#.....##...#.###.",
            "...#...##..#.#.#..#.#####...#....#.", "######....####.....#....##...#.###.",
            "..##..#...#....####.#...##...#.###.", "#####....#...#...#...#....#....#...",
            ".###.#...##...#.###.#...##...#.###.", ".###.#...##...#.####....#...#..##.."};
    private static final int DOT = 6;

    private PrintedText() {
    }

    /** A photo (JPEG) of a label with these lines printed in the font; '#' prints an ink blot, as a smudged character looks. */
    static byte[] photo(String... lines) throws IOException {
        int longest = 1;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        int width = (longest * 6 + 7) * DOT;
        int textHeight = (lines.length * 10 - 3) * DOT;
        BufferedImage image = new BufferedImage(width, Math.max(width, textHeight + 8 * DOT), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        int top = (image.getHeight() - textHeight) / 2;
        for (int l = 0; l < lines.length; l++) {
            for (int c = 0; c < lines[l].length(); c++) {
                char ch = lines[l].charAt(c);
                for (int dot = 0; dot < 35; dot++) {
                    if (ch == '#' || Character.isDigit(ch) && FONT[ch - '0'].charAt(dot) == '#') {
                        int x0 = (4 + c * 6 + dot % 5) * DOT;
                        int y0 = top + (l * 10 + dot / 5) * DOT;
                        for (int i = 0; i < DOT * DOT; i++) {
                            image.setRGB(x0 + i % DOT, y0 + i / DOT, 0);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The lines of print in the image, top down, each as {word, probability}: the share of dots its worst glyph matches. */
    static List<Object[]> read(byte[] data) {
        List<Object[]> found = new ArrayList<>();
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return found;
        }
        if (image == null) {
            return found;
        }
        int y = 0;
        while (y < image.getHeight()) {
            int top = y;
            while (top < image.getHeight() && !ink(image, 0, image.getWidth(), top, top + 1)) {
                top++;
            }
            int bottom = top;
            while (bottom < image.getHeight() && ink(image, 0, image.getWidth(), bottom, bottom + 1)) {
                bottom++;
            }
            y = bottom;
            if (bottom - top < 7) {
                continue;
            }
            StringBuilder word = new StringBuilder();
            double prob = 1;
            int x = 0;
            while (x < image.getWidth()) {
                int left = x;
                while (left < image.getWidth() && !ink(image, left, left + 1, top, bottom)) {
                    left++;
                }
                int right = left;
                while (right < image.getWidth() && ink(image, right, right + 1, top, bottom)) {
                    right++;
                }
                x = right;
                if (right - left < 5) {
                    continue;
                }
                int best = 0;
                int bestScore = -1;
                for (int d = 0; d < FONT.length; d++) {
                    int score = 0;
                    for (int dot = 0; dot < 35; dot++) {
                        int px = left + (2 * (dot % 5) + 1) * (right - left) / 10;
                        int py = top + (2 * (dot / 5) + 1) * (bottom - top) / 14;
                        score += ink(image, px, px + 1, py, py + 1) == (FONT[d].charAt(dot) == '#') ? 1 : 0;
                    }
                    if (score > bestScore) {
                        best = d;
                        bestScore = score;
                    }
                }
                word.append(best);
                prob = Math.min(prob, bestScore / 35.0);
            }
            found.add(new Object[]{word.toString(), prob});
        }
        return found;
    }

    private static boolean ink(BufferedImage image, int x0, int x1, int y0, int y1) {
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                int rgb = image.getRGB(x, y);
                if (((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF)) / 3 < 128) {
                    return true;
                }
            }
        }
        return false;
    }
}
