/*
 * Bean holding a game's name and link; its no-argument constructor and setters let database
 * snapshots be mapped onto it.
 */
package fantasy.cricket.live.Java;

public class Tb {
    private String name;
    private String link;

    public Tb() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
