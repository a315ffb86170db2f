/*
 * Maps a JSON response for one item of lesson-based content. It carries a status and message, a
 * description, image, price, video and final exam value, an int buy value, the level passed, three
 * lesson lists and a list of license examples. The three lesson lists use separate nested classes,
 * but those classes declare the same eight keys, so Gson fills them the same way. Each list stays
 * null when its key is missing from the JSON.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TabibShoModel implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("description")
    private String description;

    /**
     * Kept as an int, unlike price and levelPassed, which are strings, so a missing key reads as
     * 0.
     */
    @SerializedName("buy")
    private int buy;

    @SerializedName("image")
    private String image;

    @SerializedName("price")
    private String price;

    @SerializedName("final_exam")
    private String finalExam;

    @SerializedName("video")
    private String video;

    /**
     * Stored as a string, so comparing it with a lesson's level compares text, not numbers: "10"
     * sorts before "9" unless both are parsed first.
     */
    @SerializedName("level_passed")
    private String levelPassed;

    /**
     * Each of the three lesson lists maps its own JSON key to its own bean class, so adding or
     * renaming a lesson field means changing all three classes.
     */
    @SerializedName("lesson_1")
    private List<Lesson1Bean> lesson1;

    @SerializedName("lesson_2")
    private List<Lesson2Bean> lesson2;

    @SerializedName("lesson_3")
    private List<Lesson3Bean> lesson3;

    /**
     * Each entry is a LicenseExample holding a title, a price and a file value, all as strings.
     */
    @SerializedName("license_example")
    private List<LicenseExample> licenseExample;

    public int getBuy() {
        return buy;
    }

    public String getDescription() {
        return description;
    }

    public String getFinalExam() {
        return finalExam;
    }

    public String getImage() {
        return image;
    }

    public List<Lesson1Bean> getLesson1() {
        return lesson1;
    }

    public List<Lesson2Bean> getLesson2() {
        return lesson2;
    }

    public List<Lesson3Bean> getLesson3() {
        return lesson3;
    }

    public String getLevelPassed() {
        return levelPassed;
    }

    public List<LicenseExample> getLicenseExample() {
        return licenseExample;
    }

    public String getMsg() {
        return msg;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Uses the same keys as the numbered lesson beans and adds constructors, so instances can be
     * built in code as well as by Gson.
     */
    public static class Lesson implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("learning_id")
        private String learningId;

        @SerializedName("level")
        private String level;

        @SerializedName("pass_order")
        private String passOrder;

        @SerializedName("lesson_name")
        private String lessonName;

        @SerializedName("lesson_image")
        private String lessonImage;

        @SerializedName("passed")
        private String passed;

        @SerializedName("can_see")
        private String canSee;

        /**
         * Assigns all eight fields in declaration order without any checks. Swapping two of the
         * adjacent String arguments compiles and goes unnoticed.
         */
        public Lesson(String id, String learningId, String level, String passOrder, String lessonName, String lessonImage, String passed, String canSee) {
            this.id = id;
            this.learningId = learningId;
            this.level = level;
            this.passOrder = passOrder;
            this.lessonName = lessonName;
            this.lessonImage = lessonImage;
            this.passed = passed;
            this.canSee = canSee;
        }

        public String getId() {
            return id;
        }

        public String getLearningId() {
            return learningId;
        }

        public String getLessonImage() {
            return lessonImage;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getPassed() {
            return passed;
        }

        /**
         * Leaves all fields null; Gson uses this constructor when it creates a Lesson from JSON.
         */
        public Lesson() {
        }
    }

    /**
     * Declared static, so Gson can create it without an enclosing TabibShoModel. It exposes a
     * getter for each of its eight fields.
     */
    public static class Lesson1Bean implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("learning_id")
        private String learningId;

        @SerializedName("level")
        private String level;

        /**
         * Stored as a string, so sorting lessons by it orders them as text: "10" comes before "2"
         * unless the value is parsed first.
         */
        @SerializedName("pass_order")
        private String passOrder;

        @SerializedName("lesson_name")
        private String lessonName;

        @SerializedName("lesson_image")
        private String lessonImage;

        /**
         * Kept as the raw string from the JSON. Nothing here decides which values mean passed, so
         * callers must compare against the exact text in the data.
         */
        @SerializedName("passed")
        private String passed;

        @SerializedName("can_see")
        private String canSee;

        public String getCanSee() {
            return canSee;
        }

        public String getId() {
            return id;
        }

        public String getLearningId() {
            return learningId;
        }

        public String getLessonImage() {
            return lessonImage;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLevel() {
            return level;
        }

        public String getPassOrder() {
            return passOrder;
        }

        public String getPassed() {
            return passed;
        }
    }

    /**
     * Matches Lesson1Bean field for field but is filled from the lesson_2 array; keep the two
     * classes in step when keys change.
     */
    public static class Lesson2Bean implements Serializable {


        @SerializedName("id")
        private String id;

        @SerializedName("learning_id")
        private String learningId;

        @SerializedName("level")
        private String level;

        @SerializedName("pass_order")
        private String passOrder;

        @SerializedName("lesson_name")
        private String lessonName;

        @SerializedName("lesson_image")
        private String lessonImage;

        @SerializedName("passed")
        private String passed;

        @SerializedName("can_see")
        private String canSee;

        public String getCanSee() {
            return canSee;
        }

        public String getId() {
            return id;
        }

        public String getLearningId() {
            return learningId;
        }

        public String getLessonImage() {
            return lessonImage;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLevel() {
            return level;
        }

        public String getPassOrder() {
            return passOrder;
        }

        public String getPassed() {
            return passed;
        }
    }

    /**
     * Same layout again, filled from the lesson_3 array.
     */
    public static class Lesson3Bean implements Serializable {


        @SerializedName("id")
        private String id;

        @SerializedName("learning_id")
        private String learningId;

        @SerializedName("level")
        private String level;

        @SerializedName("pass_order")
        private String passOrder;

        @SerializedName("lesson_name")
        private String lessonName;

        @SerializedName("lesson_image")
        private String lessonImage;

        @SerializedName("passed")
        private String passed;

        @SerializedName("can_see")
        private String canSee;

        public String getCanSee() {
            return canSee;
        }

        public String getId() {
            return id;
        }

        public String getLearningId() {
            return learningId;
        }

        public String getLessonImage() {
            return lessonImage;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLevel() {
            return level;
        }

        public String getPassOrder() {
            return passOrder;
        }

        public String getPassed() {
            return passed;
        }
    }

    /**
     * One entry of license_example. Its price is a string, like the outer price, so parse it
     * before adding or comparing amounts.
     */
    public static class LicenseExample implements Serializable {
        @SerializedName("title")
        private String title;

        @SerializedName("price")
        private String price;

        @SerializedName("example_file")
        private String exampleFile;

        public String getExampleFile() {
            return exampleFile;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }
}
