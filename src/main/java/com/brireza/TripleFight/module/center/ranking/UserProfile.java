/*
 * Holds one player's profile from a JSON response: identity, location and delivery address, game
 * progress, win and loss counts, currency counts and a nested game record. parseJson reads every
 * key with opt calls, so a missing key becomes 0 or an empty string, and most values are stored
 * through the setters. RecordItem parses the nested gameinfo object, and getGameinfo never returns
 * null. arena_id, status and showOption are not touched by parseJson; only their setters change
 * them.
 */
package com.brireza.TripleFight.module.center.ranking;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

public class UserProfile extends ApiResponse {

    /**
     * Starts at -1 and parseJson never sets it, so it stays -1 unless setArena_id is called.
     */
    private long arena_id = -1l;//竞技场ID
    private long uid;
    private int gender;
    private int age;
    private String nickname;
    private String avatar;
    /**
     * The -10 default shows only before parseJson runs, which overwrites it with the avatarlevel
     * value (0 when that key is missing).
     */
    private int avatarstatus = -10;
    private String province;
    private String city;
    private String addr;
    private String phone;
    private String address_name;
    private int passed_level;
    /**
     * stars and star are separate fields, filled from the separate keys stars and star.
     */
    private int stars;
    /**
     * Filled from the same ranking key as the ranking field, so after parsing both hold the same
     * number.
     */
    private int rankingCombat;
    private int fail;
    private int star;
    private int win;
    private int lose;
    private long all_star;
    private long diamond;
    private long duobao;
    private int worth_value;
    private int max_passed_level;
    private int got_stars;
    private int guidecomplete;
    private String album_background;
    private int ranking;
    /**
     * Replaced by a new RecordItem on every parseJson call, even when the response has no gameinfo
     * key.
     */
    private RecordItem gameinfo;

    /**
     * No JSON key feeds status or showOption; each stays false until its setter changes it.
     */
    private boolean status = false;
    private boolean showOption;
    public String getAddr() {
        return addr;
    }

    public String getAddress_name() {
        return address_name;
    }

    public int getAge() {
        return age;
    }

    public String getAlbum_background() {
        return album_background;
    }

    public long getAll_star() {
        return all_star;
    }

    public long getArena_id() {
        return arena_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAvatarstatus() {
        return avatarstatus;
    }

    public String getCity() {
        return city;
    }

    public long getDiamond() {
        return diamond;
    }

    public long getDuobao() {
        return duobao;
    }

    public RecordItem getGameinfo() {
        // When the field is still null (only before parseJson), this returns a fresh empty
        // RecordItem so callers can read state and room id without a null check. Changes made to
        // that temporary object are not kept.
        return gameinfo==null?new RecordItem():gameinfo;
    }

    public int getGender() {
        return gender;
    }

    public String getGenderStr() {
        // Only gender 1 maps to 男; every other value, including 0 from a missing key, maps to 女.
        return gender==1?"男":"女";
    }

    public int getGot_stars() {
        return got_stars;
    }

    public int getGuidecomplete() {
        return guidecomplete;
    }

    public int getLose() {
        return lose;
    }

    public int getMax_passed_level() {
        return max_passed_level;
    }

    public String getNickname() {

        return nickname;
    }

    public int getPassed_level() {
        return passed_level;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getRankingCombat() {
        return rankingCombat;
    }

    public int getStar() {
        return star;
    }

    public int getStars() {
        return stars;
    }

    public long getUid() {
        return uid;
    }

    public int getWin() {
        return win;
    }

    /**
     * Follows the same rule as getGenderStr: only gender 1 counts as male.
     */
    public boolean isMan() {
        return this.getGender() == 1;
    }

    public boolean isShowOption() {
        return showOption;
    }

    @Override
    public void parseJson(String jsonStr) {

        JSONObject jb = this.getJsonObject(jsonStr);
        this.setStars(jb.optInt("stars"));
        this.setPassed_level(jb.optInt("passed_level"));//已通过关卡数
        this.setRankingCombat(jb.optInt("ranking"));
        this.setFail(jb.optInt("fail"));
        this.setUid(jb.optLong("uid"));
        this.setGender(jb.optInt("gender"));
        this.setAge(jb.optInt("age"));
        this.setNickname(jb.optString("nickname"));
        this.setAvatar(jb.optString("avatar"));
        // The JSON key here is avatarlevel, not avatarstatus.
        this.setAvatarstatus(jb.optInt("avatarlevel"));
        this.setProvince(jb.optString("province"));
        this.setCity(jb.optString("city"));
        // addr, phone and address_name come from the keys address, address_phone and address_name.
        this.setAddr(jb.optString("address"));
        this.setPhone(jb.optString("address_phone"));
        this.setAddress_name(jb.optString("address_name"));
        this.setDiamond(jb.optLong("diamond"));// 钻石数
        this.setAll_star(jb.optLong("all_star"));
        this.setWin(jb.optInt("win"));
        this.setLose(jb.optInt("lose"));
        this.setDuobao(jb.optLong("duobao"));
        this.setWorth_value(jb.optInt("worth_value"));
        this.setMax_passed_level(jb.optInt("max_passed_level"));
        this.setGot_stars(jb.optInt("got_stars"));
        this.setGuidecomplete(jb.optInt("guidecomplete"));// 新手指引完成步骤
        this.album_background = jb.optString("album_background");
        // With no gameinfo key, the field holds an empty RecordItem (state 0, room id 0) rather
        // than the record from an earlier parse.
        this.gameinfo = new RecordItem();
        if(jb.has("gameinfo"))
        this.gameinfo.parseJson(jb.optString("gameinfo"));
        this.setDuobao_gift(jb.optString("duobao_gift"));
        // Uses the same key as setRankingCombat above.
        this.setRanking(jb.optInt("ranking"));
        this.setStar(jb.optInt("star"));

    }
    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlbum_background(String album_background) {
        this.album_background = album_background;
    }

    public void setAll_star(long all_star) {
        this.all_star = all_star;
    }

    public void setArena_id(long arena_id) {
        this.arena_id = arena_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarstatus(int avatarstatus) {
        this.avatarstatus = avatarstatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public void setDuobao(long duobao) {
        this.duobao = duobao;
    }

    public void setDuobao_gift(String duobao_gift) {
        this.duobao_gift = duobao_gift;
    }

    public void setFail(int fail) {
        this.fail = fail;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGot_stars(int got_stars) {
        this.got_stars = got_stars;
    }

    public void setGuidecomplete(int guidecomplete) {
        this.guidecomplete = guidecomplete;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    public void setMax_passed_level(int max_passed_level) {
        this.max_passed_level = max_passed_level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassed_level(int passed_level) {
        this.passed_level = passed_level;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRankingCombat(int rankingCombat) {
        this.rankingCombat = rankingCombat;
    }

    public void setShowOption(boolean showOption) {
        this.showOption = showOption;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public void setWorth_value(int worth_value) {
        this.worth_value = worth_value;
    }

    /**
     * parseJson fills this field from the duobao_gift key; it is declared here, after the setters.
     */
    private String duobao_gift;
    public boolean isStatus() {
        return status;
    }

}
