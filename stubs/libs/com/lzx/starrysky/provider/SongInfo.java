// Stand-in for StarrySky's com.lzx.starrysky.provider.SongInfo (not served by any registry): one item of the
// play list: an id, a name and the address to play.
package com.lzx.starrysky.provider;

public class SongInfo {
    private String songId = "";
    private String songName = "";
    private String songUrl = "";

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
