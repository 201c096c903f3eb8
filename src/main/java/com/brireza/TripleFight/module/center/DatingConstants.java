/*
 * Holds fixed reference data for a dating feature: an age floor, three level thresholds, option
 * lists, and ready-made text for industries and jobs, provinces and cities, personality types,
 * star signs, report reasons, sample profile text, nickname parts and avatar images. There are no
 * methods, so nothing here runs on its own; callers read the public static fields directly and do
 * any parsing themselves. The formats differ by field: JSON arrays, JSON objects wrapping an array
 * or a single string, plain comma-joined text, and Java string arrays. A caller must pick the
 * parsing step that matches each field.
 */
package com.brireza.TripleFight.module.center;

/**
 * Every field is public, static and not final, so any code can reassign one at run time and all
 * later readers see the new value. There is no instance state, and constructing the class gives
 * nothing beyond the shared statics.
 */
public class DatingConstants {
    /**
     * Age floor in whole years. The shown code only stores the value 18; any check against it is
     * done elsewhere.
     */
    public static int minAge = 18;

    /**
     * The three thresholds rise in order, 70 < 140 < 220, with gaps of 70, 70 and 80. Code that
     * tests a value against them from highest to lowest, or lowest to highest, depends on that
     * order holding if any of them is changed.
     */
    public static int secondLevelThreshold = 70;
    /**
     * Sits between the second and fourth thresholds; a new value must stay above 70 and below 220
     * to keep the order.
     */
    public static int thirdLevelThreshold = 140;
    /**
     * Highest of the three thresholds; no upper bound is defined here.
     */
    public static int fourthLevelThreshold = 220;

    /**
     * Array of ten groups, each with a name and a jobs array. The object keys are written without
     * quotes while the values are quoted, so a parser must accept bare keys. Some job names appear
     * in more than one group, for example 销售 and 风险投资, so a job name alone does not identify its
     * group. The last two groups each hold one job. Each added piece ends with a comma except the
     * last, which keeps the joined text a single valid list.
     */
    public static String industryJobsJson = "[{name:\"技术信息\",jobs:[\"互联网\", \"IT\", \"销售\", \"运营\", \"物流\", \"硬件\", \"风险投资\", \"游戏\", \"法律\"]},"
            + "{name:\"金融保险\",jobs:[\"投资理财\", \"担保信贷\", \"保险\", \"销售\", \"股票基金\", \"风险投资\", \"融资租赁\", \"拍卖典当\", \"银行\"]},"
            + "{name:\"文化媒体\",jobs:[\"创意/设计\", \"公关媒体\", \"策划\", \"广告创意\", \"文化传播\", \"媒体出版\", \"动画原型\", \"财税审计\"]},"
            + "{name:\"商业服务\",jobs:[\"咨询\", \"市场营销\", \"酒店餐饮\", \"美容美体美发\", \"家装\", \"旅游\", \"搬家物流\", \"汽车\", \"休闲娱乐\", \"贸易\", \"个体经营\", \"摄影婚庆\", \"建筑装修\", \"房产物业\", \"通信\"]},"
            + "{name:\"公共事业\",jobs:[\"教育培训\", \"医疗\", \"司法法律\", \"艺术体育\", \"政府机关\", \"科研学者\", \"公益事业\"]},"
            + "{name:\"工程制造\",jobs:[\"房产建筑\", \"土木工程\", \"机械制造\", \"电子电气\", \"生物医药\", \"食品\", \"服装\", \"家居\", \"能源\"]},"
            + "{name:\"交通运输\",jobs:[\"航空\", \"铁路\", \"船舶运输\", \"公共交通\", \"物流运输\"]},"
            + "{name:\"娱乐体育\",jobs:[\"影视\", \"运动体育\", \"声乐\", \"模特\", \"舞蹈\"]},"
            + "{name:\"学生\",jobs:[\"学生\"]},"
            + "{name:\"无职业\",jobs:[\"无\"]}"
            + "]";

    /**
     * Array of 34 regions, each with a name key and a citys key holding its cities or districts;
     * keys are unquoted, as in the industry list. Names are not unique across regions: 朝阳 appears
     * under both 北京 and 辽宁, and 河北 and 海南 occur both as region names and as entries inside other
     * regions. Looking up a city therefore needs its region as well. Only the final piece omits
     * the trailing comma before the closing bracket.
     */
    public static String provinceCityJson = "[{name:\"安徽\",citys:[\"安庆\",\"蚌埠\",\"亳州\",\"巢湖\",\"池州\",\"滁州\",\"阜阳\",\"淮北\",\"合肥\",\"淮南\",\"黄山\",\"六安\",\"马鞍山\",\"宿州\",\"铜陵\",\"芜湖\",\"宣城\"]},"
            + "{name:\"澳门\",citys:[\"大堂区\",\"路氹\",\"风顺堂区\",\"花地玛堂区\",\"路环岛\",\"圣安多尼堂区\",\"望德堂区\"]},"
            + "{name:\"北京\",citys:[\"昌平\",\"朝阳\",\"东城\",\"大兴\",\"房山\",\"丰台\",\"海淀\",\"怀柔\",\"门头沟\",\"密云\",\"平谷\",\"石景山\",\"顺义\",\"通州\",\"西城\",\"延庆\"]},"
            + "{name:\"重庆\",citys:[\"北碚\",\"巴南\",\"璧山\",\"城口\",\"长寿\",\"大渡口\",\"垫江\",\"大足\",\"丰都\",\"奉节\",\"涪陵\",\"合川\",\"江北\",\"江津\",\"九龙坡\",\"开县\",\"两江新区\",\"梁平\",\"南岸\",\"南川\",\"彭水\",\"綦江\",\"黔江\",\"荣昌\",\"沙坪坝\",\"双桥\",\"石柱\",\"铜梁\",\"潼南\",\"武隆\",\"万盛\",\"巫山\",\"巫溪\",\"万州\",\"秀山\",\"渝北\",\"永川\",\"云阳\",\"酉阳\",\"渝中\",\"忠县\"]},"
            + "{name:\"福建\",citys:[\"福州\",\"龙岩\",\"宁德\",\"南平\",\"莆田\",\"泉州\",\"三明\",\"厦门\",\"漳州\"]},"
            + "{name:\"广东\",citys:[\"潮州\",\"东莞\",\"佛山\",\"广州\",\"河源\",\"惠州\",\"江门\",\"揭阳\",\"茂名\",\"梅州\",\"清远\",\"韶关\",\"汕头\",\"汕尾\",\"深圳\",\"云浮\",\"阳江\",\"珠海\",\"湛江\",\"肇庆\",\"中山\"]},"
            + "{name:\"甘肃\",citys:[\"白银\",\"定西\",\"甘南\",\"金昌\",\"酒泉\",\"嘉峪关\",\"陇南\",\"临夏\",\"兰州市\",\"平凉\",\"庆阳\",\"天水\",\"武威\",\"张掖\"]},"
            + "{name:\"广西\",citys:[\"北海\",\"百色\",\"崇左\",\"防城港\",\"贵港\",\"桂林\",\"河池\",\"贺州\",\"来宾\",\"柳州\",\"南宁\",\"钦州\",\"梧州\",\"玉林\"]},"
            + "{name:\"贵州\",citys:[\"安顺\",\"毕节\",\"贵阳\",\"六盘水\",\"黔东南\",\"黔南\",\"黔西南\",\"铜仁\",\"遵义\"]},"
            + "{name:\"湖北\",citys:[\"恩施\",\"鄂州\",\"黄冈\",\"黄石\",\"荆门\",\"荆州\",\"潜江\",\"神农架\",\"十堰\",\"随州\",\"天门\",\"武汉\",\"孝感\",\"咸宁\",\"仙桃\",\"襄阳\",\"宜昌\"]},"
            + "{name:\"河北\",citys:[\"保定\",\"承德\",\"沧州\",\"邯郸\",\"衡水\",\"廊坊\",\"秦皇岛\",\"石家庄\",\"唐山\",\"邢台\",\"张家口\"]},"
            + "{name:\"黑龙江\",citys:[\"大庆\",\"大兴安岭\",\"哈尔滨\",\"鹤岗\",\"黑河\",\"佳木斯\",\"鸡西\",\"牡丹江\",\"齐齐哈尔\",\"七台河\",\"绥化\",\"双鸭山\",\"伊春\"]},"
            + "{name:\"湖南\",citys:[\"常德\",\"长沙\",\"郴州\",\"怀化\",\"衡阳\",\"娄底\",\"邵阳\",\"湘潭\",\"湘西\",\"益阳\",\"岳阳\",\"永州\",\"张家界\",\"株洲\"]},"
            + "{name:\"河南\",citys:[\"安阳\",\"鹤壁\",\"济源\",\"焦作\",\"开封\",\"漯河\",\"洛阳\",\"南阳\",\"平顶山\",\"濮阳\",\"三门峡\",\"商丘\",\"许昌\",\"新乡\",\"信阳\",\"周口\",\"驻马店\",\"郑州\"]},"
            + "{name:\"海南\",citys:[\"白沙\",\"保亭\",\"昌江\",\"澄迈\",\"定安\",\"东方\",\"儋州\",\"海口\",\"乐东\",\"临高\",\"陵水\",\"琼海\",\"琼中\",\"三沙\",\"三亚\",\"屯昌\",\"文昌\",\"万宁\",\"五指山\"]},"
            + "{name:\"吉林\",citys:[\"白城\",\"白山\",\"长春\",\"吉林\",\"辽源\",\"四平\",\"松原\",\"通化\",\"延边\"]},"
            + "{name:\"江苏\",citys:[\"常州\",\"淮安\",\"连云港\",\"南京\",\"南通\",\"宿迁\",\"苏州\",\"泰州\",\"无锡\",\"徐州\",\"盐城\",\"扬州\",\"镇江\"]},"
            + "{name:\"江西\",citys:[\"抚州\",\"赣州\",\"吉安\",\"景德镇\",\"九江\",\"南昌\",\"萍乡\",\"上饶\",\"新余\",\"宜春\",\"鹰潭\"]},"
            + "{name:\"辽宁\",citys:[\"鞍山\",\"本溪\",\"朝阳\",\"丹东\",\"大连\",\"抚顺\",\"阜新\",\"葫芦岛\",\"锦州\",\"辽阳\",\"盘锦\",\"沈阳\",\"铁岭\",\"营口\"]},"
            + "{name:\"内蒙古\",citys:[\"阿拉善\",\"包头\",\"巴彦淖尔\",\"赤峰\",\"鄂尔多斯\",\"呼和浩特\",\"呼伦贝尔\",\"通辽\",\"乌海\",\"乌兰察布\",\"兴安\",\"锡林郭勒\"]},"
            + "{name:\"宁夏\",citys:[\"固原\",\"石嘴山\", \"吴忠\",\"银川\",\"中卫\"]},"
            + "{name:\"青海\",citys:[\"果洛\",\"海北\",\"海东\",\"黄南\",\"海南\",\"海西\",\"西宁\",\"玉树\"]},"
            + "{name:\"四川\",citys:[\"阿坝\",\"巴中\",\"成都\",\"德阳\",\"达州\",\"广安\",\"广元\",\"甘孜\",\"凉山\",\"乐山\",\"泸州\",\"眉山\",\"绵阳\",\"南充\",\"内江\",\"攀枝花\",\"遂宁\",\"雅安\",\"宜宾\",\"自贡\",\"资阳\"]},"
            + "{name:\"山东\",citys:[\"滨州\",\"东营\",\"德州\",\"荷泽\",\"济南\",\"济宁\",\"聊城\",\"莱芜\",\"临沂\",\"青岛\",\"日照\",\"泰安\",\"潍坊\",\"威海\",\"烟台\",\"淄博\",\"枣庄\"]},"
            + "{name:\"上海\",citys:[\"宝山\",\"崇明\",\"长宁\",\"奉贤\",\"虹口\",\"黄浦\",\"静安\",\"嘉定\",\"金山\",\"卢湾\",\"闵行\",\"浦东新区\",\"普陀\",\"青浦\",\"松江\",\"徐汇\",\"杨浦\",\"闸北\"]},"
            + "{name:\"陕西\",citys:[\"安康\",\"宝鸡\",\"汉中\",\"商洛\",\"铜川\",\"渭南\",\"西安\",\"咸阳\",\"延安\",\"榆林\"]},"
            + "{name:\"山西\",citys:[\"长治\",\"大同\",\"晋城\",\"晋中\",\"临汾\",\"吕梁\",\"朔州\",\"太原\",\"忻州\",\"运城\",\"阳泉\"]},"
            + "{name:\"天津\",citys:[\"北辰\",\"宝坻\",\"滨海新区\",\"东丽\",\"河北\",\"河东\",\"和平\",\"红桥\",\"河西\",\"静海\",\"津南\",\"蓟县\",\"宁河\",\"南开\",\"武清\",\"西青\"]},"
            + "{name:\"台湾\",citys:[\"高雄市\",\"花莲县\",\"基隆市\",\"金门县\",\"嘉义市\",\"嘉义县\",\"连江县\",\"苗栗县\",\"南投县\",\"屏东县\",\"澎湖县\",\"台北市\",\"台东县\",\"台南市\",\"桃园县\",\"台中市\",\"新北市\",\"新竹市\",\"新竹县\",\"云林县\",\"宜兰县\",\"彰化县\"]},"
            + "{name:\"西藏\",citys:[\"阿里\",\"昌都\",\"拉萨\",\"林芝\",\"那曲\",\"日喀则\",\"山南\"]},"
            + "{name:\"香港\",citys:[\"北区\",\"大浦区\",\"东区\",\"观塘区\",\"黄大仙区\",\"九龙城区\",\"葵青区\",\"离岛区\",\"南区\",\"荃湾区\",\"深水埗区\",\"沙田区\",\"屯门区\",\"湾仔区\",\"西贡区\",\"油尖旺区\",\"元朗区\",\"中西区\"]},"
            + "{name:\"新疆\",citys:[\"阿克苏\",\"阿拉尔\",\"阿勒泰\",\"博尔塔拉\",\"巴音郭楞\",\"昌吉\",\"哈密\",\"和田\",\"克拉玛依\",\"喀什\",\"克孜勒苏\",\"石河子\",\"塔城\",\"吐鲁番\",\"图木舒克\",\"五家渠\",\"乌鲁木齐\",\"伊犁\"]},"
            + "{name:\"云南\",citys:[\"保山\",\"楚雄\",\"德宏\",\"大理\",\"迪庆\",\"红河\",\"昆明\",\"临沧\",\"丽江\",\"怒江\",\"普洱\",\"曲靖\",\"文山\",\"西双版纳\",\"玉溪\",\"昭通\"]},"
            + "{name:\"浙江\",citys:[\"湖州\",\"杭州\",\"金华\",\"嘉兴\",\"丽水\",\"宁波\",\"衢州\",\"绍兴\",\"台州\",\"温州\",\"舟山\"]}"
            + "]";


    /**
     * Strict JSON array of five quoted strings, so any standard parser reads it as-is.
     */
    public static String femalePersonalityTypesJson = "[\"温柔型\", \"活泼可爱型\", \"成熟稳重型\", \"小鸟依人型\", \"高冷型\"]";
    /**
     * Same shape and size as the female list, five entries; matching entries by position is up to
     * the caller.
     */
    public static String malePersonalityTypesJson = "[\"暖男型\", \"幽默型\", \"成熟大叔型\", \"浪漫型\", \"冷酷型\"]";
    /**
     * Five education choices, ordered from least to most strict, with index 0 as the no-limit
     * choice. An index stored elsewhere maps back through this order, so inserting an entry in the
     * middle shifts the meaning of every later index.
     */
    public static String[] educationLevels = {"不限", "高中及以上", "专科及以上", "本科及以上", "硕士及以上"};
    /**
     * Three choices; as with the education levels, any stored index depends on this order.
     */
    public static String[] hardnessOptions = {"非硬性", "硬性", "不全是硬性"};
    /**
     * JSON object whose star key holds twelve entries with name, time and tag. The tag is a quoted
     * string, "1" to "12", equal to the entry's 1-based position. The time values wrap the year
     * for one sign: (12.22 - 1.19) runs from December into January, so a month-and-day range test
     * must treat that entry as two pieces. One range is written with no space before the dash, so
     * splitting on " - " would not work for that entry.
     */
    public static String zodiacStarJson =
            "{\"star\":[{\"name\":\"白羊座\",\"time\":\"（3.21 - 4.20）\",\"tag\":\"1\"},"
                    + "{\"name\":\"金牛座\",\"time\":\"（4.21 - 5.20）\",\"tag\":\"2\"},"
                    + "{\"name\":\"双子座\",\"time\":\"（5.21 - 6.21）\",\"tag\":\"3\"},"
                    + "{\"name\":\"巨蟹座\",\"time\":\"（6.22 - 7.22）\",\"tag\":\"4\"},"
                    + "{\"name\":\"狮子座\",\"time\":\"（7.23 - 8.22）\",\"tag\":\"5\"},"
                    + "{\"name\":\"处女座\",\"time\":\"（8.23 - 9.22）\",\"tag\":\"6\"},"
                    + "{\"name\":\"天秤座\",\"time\":\"（9.23 - 10.22）\",\"tag\":\"7\"},"
                    + "{\"name\":\"天蝎座\",\"time\":\"（10.23 - 11.21）\",\"tag\":\"8\"},"
                    + "{\"name\":\"射手座\",\"time\":\"（11.22- 12.21）\",\"tag\":\"9\"},"
                    + "{\"name\":\"摩羯座\",\"time\":\"（12.22 - 1.19）\",\"tag\":\"10\"},"
                    + "{\"name\":\"水瓶座\",\"time\":\"（1.20 - 2.18）\",\"tag\":\"11\"},"
                    + "{\"name\":\"双鱼座\",\"time\":\"（2.19 - 3.20）\",\"tag\":\"12\"}]}";
    /**
     * Same twelve names and tags in the same order as the star list above, with the ranges spelled
     * out using month and day characters and padded with a space at each end. Callers who show the
     * text may want to trim it. The same missing space before the dash appears in one entry here.
     */
    public static String zodiacDateJson =
            "{\"star\":[{\"name\":\"白羊座\",\"time\":\" 3月21日 - 4月20日 \",\"tag\":\"1\"},"
                    + "{\"name\":\"金牛座\",\"time\":\" 4月21日 - 5月20日 \",\"tag\":\"2\"},"
                    + "{\"name\":\"双子座\",\"time\":\" 5月21日 - 6月21日 \",\"tag\":\"3\"},"
                    + "{\"name\":\"巨蟹座\",\"time\":\" 6月22日 - 7月22日 \",\"tag\":\"4\"},"
                    + "{\"name\":\"狮子座\",\"time\":\" 7月23日 - 8月22日 \",\"tag\":\"5\"},"
                    + "{\"name\":\"处女座\",\"time\":\" 8月23日 - 9月22日 \",\"tag\":\"6\"},"
                    + "{\"name\":\"天秤座\",\"time\":\" 9月23日 - 10月22日 \",\"tag\":\"7\"},"
                    + "{\"name\":\"天蝎座\",\"time\":\" 10月23日 - 11月21日 \",\"tag\":\"8\"},"
                    + "{\"name\":\"射手座\",\"time\":\" 11月22日- 12月21日 \",\"tag\":\"9\"},"
                    + "{\"name\":\"摩羯座\",\"time\":\" 12月22日 - 1月19日 \",\"tag\":\"10\"},"
                    + "{\"name\":\"水瓶座\",\"time\":\" 1月20日 - 2月18日 \",\"tag\":\"11\"},"
                    + "{\"name\":\"双鱼座\",\"time\":\" 2月19日 - 3月20日 \",\"tag\":\"12\"}]}";
    /**
     * Twelve names in the same order as the tags in both JSON lists, so index i matches tag i + 1;
     * for example index 9 gives the sign tagged "10". The trailing comma after the last name is
     * legal in a Java array initializer and adds no thirteenth element.
     */
    public static String[] zodiacNames = {"白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座",
            "摩羯座", "水瓶座", "双鱼座",};

    /**
     * Six fixed report reasons; if a caller stores the chosen index, reordering this list changes
     * what earlier reports mean.
     */
    public static String[] reportReasons = {"诽谤辱骂", "淫秽色情", "骚扰广告", "欺诈、虚假中奖信息", "非真实形象照、虚假资料", "违法行为"};
    /**
     * Three sample self-introductions. A caller picking one at random would use an index from 0 to
     * 2.
     */
    public static String[] maleSelfIntros = {"我是88年出生的安徽小镇菇凉，现居住在北京，一名设计师，水瓶座，希望认识一个会做饭的纯爷们。",
            "我24岁，喜欢小动物，热爱旅游、绘画、唱歌、美剧等等；希望你可以带着我和相机走遍世界。",
            "我在北京一家互联网公司工作，老家在杭州，期望未来的你有事业心和责任心。"};
    /**
     * Three sample self-introductions, the same count as the male list, so one index range from 0
     * to 2 serves both.
     */
    public static String[] femaleSelfIntros = {"我27岁，武汉人，身高178，从小喜欢运动，最擅长游泳，希望能认识一个也热爱运动的女孩。",
            "我天蝎座，爱旅游，文艺青年一个，喜欢小清新。我希望你是个正能量，积极向上的女孩。",
            "我86年出生，上海人，在一家国企工作，喜欢泰拳、健身。我希望你也在上海，积极阳光。"};

    /**
     * Three sample hobby lines; paired with list B, which also holds three, one index can address
     * either list.
     */
    public static String[] femaleHobbiesA = {
            "爱画画，平常周末喜欢呆在家里。",
            "爱旅游，爱唱歌，看电视剧，遛狗。",
            "每天都会去晨跑，周末在家看书或者逛街。"
    };

    /**
     * Second set of three hobby lines, the same length as list A.
     */
    public static String[] femaleHobbiesB = {
            "我平常周4会跟同事一起去踢足球，其余时间都游泳。",
            "爱旅游，爱晨跑，周末会约人一起打篮球。",
            "喜欢唱歌，喜欢看书，周末就喜欢买菜做饭。"
    };

    /**
     * JSON object whose names key holds one comma-joined string rather than an array, so after
     * parsing the caller still has to split on commas. Some words repeat, such as 专属, 经典 and 回忆,
     * so a uniform pick by position favours those words. A few entries are plain ASCII.
     */
    public static String nicknameWordsA = "{\"names\":\"黑骑,旗木,漩涡,孙,专属,非主流,宇智波,完美,经典,巅峰,回忆,独恋,传说,单身,恋,午夜,大和,慕容,欧阳,西门,南宫,夏侯,诸葛,哈利,演绎,司马,纳兰,自由,浪漫,守护,华丽,王者,龙之,左岸,阿尔,挚爱,天道,红人,star,笑傲,神圣,大爱,天使,温柔,灵魂,无情,潇洒,无忧,繁华,柔情,绝版,寂寞,幻想,旋律,优雅,精彩,辉煌,荣耀,梦之,寻梦,精英,supper,记忆,伤心,迷糊,善良,安,比利,琼斯,卡尔,查理,嘉利,丘奇,丹,杜威,迪克,道尔,盖伊,娜,休,伊凡,乔,梅,永恒,萌,冷,皇族,古墓,莎,洛,专属,非主流,完美,冰激凌,经典,红尘,经典,回忆,独恋,传说,可爱,单身,恋,千语,午夜,倾城,慕容,欧阳,南宫,夏侯,春野,哈利,卑弥呼,彩虹\"}";
    /**
     * Same shape as the first nickname object: a names key holding one comma-separated string. The
     * text is written with backslash-u escapes, which Java translates into characters before
     * compiling the source. The runtime value therefore holds ordinary characters and no escape
     * sequences for a JSON parser to handle. A few ASCII words sit among them, and some entries
     * repeat.
     */
    public static String nicknameWordsB = "{\"names\":\"\u5c0f\u5f3a,\u5934\u9886,\u738b\u5b50,\u9a91\u58eb,\u5e05\u5e05,\u5c0f\u5e05,\u7ec5\u58eb,\u4f50\u52a9,\u9e23\u4eba,\u5361\u5361\u897f,\u4e00\u6237,\u5c0f\u58a8,\u58a8\u5c18,\u5c0f\u6797,\u609f\u7a7a,\u5c0f\u50bb\u74dc,\u5c0f\u96e8,\u5c0f\u5b87,\u5c0f\u7fbd,\u5c0f\u6e14,\u5c0f\u715c,\u6f47\u96e8,\u5c0f\u745c,\u6653\u5b87,\u5c0f\u79b9,\u8c46\u5305,\u5305\u5b50,\u8c46\u6d46,\u5fd7\u4f1f,\u5c0f\u8f89,\u5c0f\u4e8c,\u745e,\u5c0f\u745e,\u58a8\u58a8,\u963f\u4fee\u7f57,\u532a\u5f92,\u6c4f\u5c11\u723a,\u82b1\u6ee1\u697c,\u69ae\u8000,\u8a91\u78dd,\u8f1d\u714c,\u795e\u6c14,\u5148\u751f,\u6d6a\u5b50,\u7a7a\u7a7a,\u5361\u5361,\u6e05\u666f,\u6653\u6797,\u5e86,\u963f\u4fe1,\u6ce2\u7279,\u8349\u96c9,\u5df4\u795e,\u7b28\u7b28,\u98de\u98de,\u6d6e\u4e91,\u4ed9\u4eba,\u4e1c\u4e1c,\u5929\u5b87,\u7070\u72fc,\u5149\u5149,\u9633\u9633,\u51b7\u98ce,\u7af9\u5b50,\u7259\u7259,\u5c0f\u795e,\u6ce1\u6ce1,\u6218\u795e,\u4f7f\u8005,\u5c0f\u9f99,\u80d6\u80d6,\u95f9\u95f9,\u6bdb\u6bdb,\u5927\u98de,\u7687\u5e1d,\u6625\u54e5,\u9177\u9177,\u5708\u5708,\u9ea6\u515c,\u718a\u718a,\u591c\u591c,\u9e92\u9e9f,\u82cd\u7a79,\u963f\u8428,\u8d1d\u9f50,\u8d1d\u8482,\u5e03\u83b1\u5179,\u5e03\u9c81\u514b,\u590f\u6d1b\u7279,\u8c22\u91cc\u5c14,\u514b\u83b1\u62c9,\u5fb7\u535a\u62c9,\u591a\u62c9,\u4f0a\u7538,\u4f0a\u8fea\u4e1d,\u827e\u4f26,\u8d39\u6ecb,\u5f17\u8389\u8fbe,\u76d6\u5c14,\u4e54\u6cbb\u4e9a,\u5409\u69ad\u5c14,\u6c49\u7eb3,\u8d6b\u8fbe,\u6d77\u4f26,\u57c3\u8fbe,\u827e\u5c14\u739b,\u5e0c\u4f2f\u6765,\u4e54\u4f0a,\u4e54\u4f0a\u65af,\u6731\u6069,\u5361\u739b,\u5409\u8482,\u7f57\u745e\u5c14,\u7f57\u4f26,\u76d6\u5c14,\u6797\u8d5b,\u6d1b\u5170,\u7a46\u5f97,\u585e\u5c14\u7279,\u9ea6\u683c,\u6885\u6839,\u6b27\u5c14\u4f73,\u6ce2\u6bd4,\u7f57\u4f2f\u5854,\u9c81\u601d,\u4e1d\u67cf\u51cc,\u4e1d\u7279\u52d2,\u6258\u6bd4,\u5384\u4f11\u62c9,\u7ef4\u9686\u5361,\u7ef4\u57fa,\u7ef4\u6587,\u6851\u5e2d,\u8036\u8fbe,\u5fae\u7b11,\u5e73\u51e1,\u4e0a\u5e1d,\u5584\u826f,\u9171\u6cb9,\u9893\u5e9f,\u5bc2\u5bde,\u9ed1\u8272,\u5c0f\u4e56,\u9999\u8fdc,\u4e3d\u5f71,\u838e,\u4e2b\u5934,\u963f\u6728,\u94f6\u94c3,\u5c0f\u82b3,\u82b3\u82b3,\u5c0f\u516b,\u516b\u9171,\u55b5\u9171,\u5c0f\u7b28\u86cb,coco,\u71d5\u5c3e\u8776,\u59d1\u5a18,\u5c0f\u599e,\u5c0f\u5c0f,\u73b2\u73b2,\u554a\u7eeb,\u7f8e\u4eba,\u5996\u7cbe,\u5a1c\u5a1c,\u5c0f\u5a1c,\u838e,\u5c0f\u9c7c,\u6f47\u96e8,\u732b\u732b,\u7384\u5b50,\u56fd\u5b9d,\u718a\u732b,\u854a,\u5c0f\u854a,\u4e03\u591c,\u7b11\u7b11,\u6cea,\u661f\u661f,\u6dd1\u5973,\u68a6,\u5c0f\u68a6,\u6653\u68a6,\u8309\u8389,\u7261\u4e39,\u59d7\u59d7,\u5c0f\u73ca,\u5929\u4f7f,\u54aa\u54aa,\u871c\u871c,\u5c0f\u871c,\u5c0f\u79d8,\u83ab\u83ab,\u6cab\u6cab,\u4e48\u4e48,\u732b\u732b,\u7f8e\u5b50,\u96ef\u96ef,\u5c0f\u96ef,\u6653\u96ef,\u4e50\u4e50,\u5c0f\u4ed9,\u4ed9\u513f,\u683c\u683c,\u5c0f\u5029,\u5029\u5029,\u5c0f\u831c,\u5c0f\u5029,\u516c\u4e3b,\u5c0f\u8bfa,\u5c0f,\u591a\u591a,\u6c50,\u7f8a\u7f8a,\u9b3c\u9b3c,\u5c0f\u9b3c,\u96ea\u821e,\u742a\u742a,\u6e29\u67d4,\u5c0f\u59d0,\u96ea\u821e,\u5fc3\u513f,\u6b23\u513f,\u99a8\u513f,\u5c0f\u9759,\u8679\u8679,\u50b2\u96ea,\u6276\u5b50,\u7d20\u7d20,\u96e8\u6ef4,momo,\u8bfa\u62c9,yoyo,\u5c0f\u590f,\u5c0f\u5ae3,\u8bed\u5ae3,\u5929\u6daf,\u963f\u6b23,\u9752\u9752,\u5927\u767d,\u5c0f\u767d,\u767d\u767d,\u6a31\u82b1,\u68a7\u6850,\u6708\u5f71,\u5c0f\u82b1,\u5c0f\u5154,\u8611\u83c7,\u5c0f\u4e2b,\u6668\u66e6,\u5982\u68a6,\u56e1\u56e1,\u6d77\u68e0,\u5a77\u5a77,\u561f\u561f,\u5154\u5154,\u7cd6\u7cd6,\u4e09\u6708,\u98ce\u94c3,\u843d\u843d,\u8587\u8587\u5b89,\u7f42\u7c9f,\u59ae\u5b50,\u4e39\u4e39,\u4e00\u4e00,\u7cd6\u679c,\u83f2\u83f2,\u7fbd\u6bdb,\u841d\u8389,\u843d\u96ea,\u82b1\u98de,\u6697\u9999,\u590f\u5929,\u5c0f\u5996,\u6de1\u6de1,\u6d45\u6d45,\u5c0f\u53ef,\u6843\u5b50,\u9999\u9999,\u5c0f\u4e03,\u6f2b\u6f2b,\u534e\u8389\u4e1d,\u65fa\u59b2,\u6e29\u59ae,\u829d\u59ae\u96c5,\u4f0a\u82b3,\u838e\u62c9,\u82e5\u5a1c,\u5e2d\u68a6\u5a1c,\u82cf\u83f2\u4e9a,\u4e1d\u67cf\u51cc,\u82cf\u73ca,\u82cf\u73ca\u5a1c,\u82cf\u897f,\u82cf\u73ca,\u6cf0\u8d1d\u838e,\u6cf0\u871c,\u7279\u8389\u8428,\u6cf0\u4e1d,\u5e2d\u62c9,\u6cf0\u8389\u8428,\u8482\u6cd5\u5c3c,\u7fe0\u897f,\u7fe0\u4e1d\u7279,\u675c\u8fbe,\u4f18\u62c9,\u4f18\u5a1c,\u5384\u4f11\u62c9,\u74e6\u52d2\u8389,\u7ef4\u5a1c,\u6f58\u59ae,\u83f2\u8389\u5e15,\u83f2\u78a7,\u83f2\u4e3d\u4e1d,\u73c0\u8389,\u6ce2\u6bd4,\u666e\u8389\u739b,\u6606\u5a1c,\u6606\u8482\u5a1c,\u745e\u742a\u513f,\u745e\u4f0a,\u857e\u5a1c\u5854,\u857e\u59ae,\u8389\u8fbe,\u8389\u5a03,\u7f57\u4e1d,\u7f57\u514b\u73ca,\u9732\u6bd4,\u9732\u4e1d,\u838e\u6d1b\u59c6,\u838e\u66fc\u64a4,\u73ca\u591a\u62c9,\u4ed9\u8482,\u838e\u62c9,\u8d5b\u62c9,\u8428\u7433\u5a1c,\u6c99\u4f26,\u5e0c\u62c9,\u96ea\u8389,\u5e0c\u8d1d\u513f,\u739b\u62c9,\u871c\u5c14\u5a1c,\u5357\u5e0c,\u5a1c\u5a25\u8ff7,\u7eb3\u5854\u5229,\u5185\u4e3d,\u59ae\u53ef,\u59ae\u53ef\u62c9,\u59ae\u5a1c,\u8bfa\u62c9,\u8bfa\u7ef4\u96c5,\u59ae\u8482\u4e9a,\u6b27\u5c14\u4f73,\u5965\u4e3d\u8299,\u4f69\u683c,\u84d3\u59ec,\u5e15\u6885\u62c9,\u6f58\u591a\u62c9,\u8d5b\u62c9,\u4f69\u513f,\u739b\u4e3d,\u7a46\u7433,\u6885\u8587\u601d,\u739b\u53ef\u6b23,\u6885,\u8499\u8389\u8428,\u739b\u5e0c,\u6885\u8389,\u7c73\u6b47\u5c14,\u871c\u59ae\u5b89,\u7a46\u5f97\u8389,\u7c73\u5170\u8fbe,\u871c\u8389\u6069,\u8309\u4f0a\u62c9,\u8309\u8389,\u68a6\u5a1c,\u83ab\u59ae\u5361,\u7a46\u4e3d\u513f,\u6731\u8482,\u6731\u8389\u5a05,\u6731\u8389,\u6731\u4e3d\u53f6,\u5361\u739b,\u51ef\u4f26,\u51ef\u745f\u7433,\u51ef\u8389,\u91d1\u767e\u8389,\u5409\u8482,\u8389\u5a1c,\u4e3d\u83b2,\u8389\u8428,\u8389\u65af,\u6d1b\u5170,\u7433,\u739b\u4f69\u5c14,\u739b\u742a,\u739b\u5409,\u6885\u871c,\u66fc\u8482,\u739b\u897f\u4e9a,\u739b\u4e3d\u5b89,\u739b\u4e3d\u4e9a,\u9a6c\u4e3d\u5a1c,\u739b\u4e54\u4e3d,\u9a6c\u838e,\u739b\u8482\u5a1c,\u6c49\u7eb3,\u54c8\u8389\u7279,\u8d6b\u745f\u5c14,\u8d6b\u8482,\u6d77\u4f26,\u5e0c\u5c14\u8fbe,\u6c49\u59ae,\u827e\u5a1c,\u827e\u7433,\u7231\u8389\u4e1d,\u827e\u5c14\u739b,\u827e\u8587,\u6770\u594e\u7433,\u5a55\u54aa,\u73cd,\u73cd\u59ae\u7279,\u73cd\u5c3c\u4e1d,\u7434,\u59ec\u513f,\u4e54,\u743c,\u963f\u8299\u62c9,\u963f\u52a0\u838e,\u827e\u4e3d\u65af,\u7231\u739b,\u963f\u5c14\u5a03,\u827e\u54aa,\u5b89\u59ae,\u5b89\u5a1c,\u827e\u8c31\u8389,\u827e\u7433\u5a1c,\u963f\u897f\u5a1c,\u5965\u5fb7\u4e3d,\u82ad\u82ad\u62c9,\u8d1d\u7433\u8fbe,\u8d1d\u62c9,\u67cf\u838e,\u767e\u4e3d\u513f,\u8d1d\u4e1d,\u8d1d\u8299,\u5e03\u5170\u742a,\u5361\u7c73\u62c9,\u574e\u8482\u4e1d,\u5361\u62c9,\u5361\u841d,\u5361\u7f57\u7433,\u51ef\u745f\u7433,\u51ef\u4e1d,\u590f\u6d1b\u7279,\u7eee\u8389,\u514b\u6d1b\u6021,\u514b\u83b1\u513f,\u514b\u83b1\u62c9,\u5361\u6d1b\u513f,\u9edb\u897f,\u9edb\u513f,\u9edb\u5a1c,\u9edb\u8299\u59ae,\u8fbe\u83b2\u5a1c,\u6f7c\u6069,\u9edb\u78a7,\u8fea\u5f97\u8389,\u8fea\u4e3d\u96c5,\u4e39\u5c3c\u4e1d\"}";
    /**
     * Twelve image addresses joined by commas with no spaces, so splitting on a comma gives
     * exactly twelve entries with no trimming needed. It is not JSON; passing it to a JSON parser
     * would fail.
     */
    public static String avatarUrls = "http://images.example/uploads/oss/avatar/201512/25/21061481932.png,http://images.example/uploads/oss/avatar/201512/25/22044168887.png,http://images.example/uploads/oss/avatar/201512/25/22051964949.png,http://images.example/uploads/oss/avatar/201512/25/22061475015.png,http://images.example/uploads/oss/avatar/201512/25/22065396005.png,http://images.example/uploads/oss/avatar/201512/25/22075770119.png,http://images.example/uploads/oss/avatar/201512/25/22103256926.png,http://images.example/uploads/oss/avatar/201512/25/22110388670.png,http://images.example/uploads/oss/avatar/201512/25/22114265648.png,http://images.example/uploads/oss/avatar/201512/25/22121153226.png,http://images.example/uploads/oss/avatar/201512/25/22124441571.png,http://images.example/uploads/oss/avatar/201512/25/22131416327.png";

}
