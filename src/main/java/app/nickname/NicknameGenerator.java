package app.nickname;

import java.util.Random;

/**
 * Random nickname offered on profile completion: a describing word and a noun that fits the
 * gender (1 man, 2 woman, anything else either).
 */
public class NicknameGenerator {
    private static final String[] PREFIXES = {
            "快乐的", "安静的", "阳光", "温柔的", "爱笑的", "勇敢的", "认真的", "慢慢的", "自在的", "好奇的"
    };
    private static final String[] MAN_NOUNS = {
            "少年", "大叔", "骑士", "旅人", "船长", "木匠", "猎人", "诗人"
    };
    private static final String[] WOMAN_NOUNS = {
            "姑娘", "小姐姐", "花朵", "月光", "小猫", "云朵", "蝴蝶", "樱桃"
    };
    private static final Random RANDOM = new Random();

    public static String generateNickname(int gender) {
        String[] nouns;
        if (gender == 1) {
            nouns = MAN_NOUNS;
        } else if (gender == 2) {
            nouns = WOMAN_NOUNS;
        } else {
            nouns = RANDOM.nextBoolean() ? MAN_NOUNS : WOMAN_NOUNS;
        }
        return PREFIXES[RANDOM.nextInt(PREFIXES.length)] + nouns[RANDOM.nextInt(nouns.length)];
    }
}
