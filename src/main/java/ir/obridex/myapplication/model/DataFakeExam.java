/*
 * Supplies a fixed 30-item questionnaire as ExamModel objects, each holding a title, up to four
 * answer options and one tag string per option. A single static factory loops over ids 1 to 30,
 * and a switch fills the matching item from literals. Nothing is read from outside and no state is
 * kept between calls. The tag strings are the Persian words for warm, cold, moist and dry:
 * two-option items tag each option with one of these, and four-option items tag each option with a
 * warm/cold plus moist/dry pair. The unused third and fourth slots of two-option items hold empty
 * strings.
 */
package ir.obridex.myapplication.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and is never instantiated here; all use goes through the static factory below.
 */
public class DataFakeExam {

    // Builds the 30 questionnaire items; option N of each item is paired with tag N.
    public static List<ExamModel> createFakeExams(Context context) {
        // Starts empty and is filled strictly in loop order, one item per id, so it ends with
        // exactly 30 entries.
        List<ExamModel> list = new ArrayList<>();

        // The loop bound and the case labels must stay in step. The switch has no default, so
        // raising the bound past 30 would append items that carry only an id, with title, options
        // and tags left at whatever ExamModel holds by default. Lowering it would silently drop
        // the last questions.
        for (int i = 1; i <= 30; i++) {
            ExamModel exam = new ExamModel();
            // The id is the loop counter, so ids are unique and run 1 to 30. Each also matches the
            // number written at the start of its title, e.g. id 10 is the item whose title begins
            // "10.".
            exam.setId(i);

            // Every case calls all nine text setters (title, O1 to O4, Tag1 to Tag4), so no field
            // of an item is left to a previous or default value.
            switch (i) {

                // First of the 25 two-option items. In each of them only options 1 and 2 carry
                // text, and their two tags are opposite poles of a single axis, here warm against
                // cold.
                case 1:
                    exam.setTitle("1.جنسیت شما چیست ؟ ");
                    exam.setO1("مرد هستم");
                    exam.setO2("زن هستم ");
                    // The absent third and fourth options and their tags are set explicitly to
                    // empty strings. This marks them as unused while still assigning every slot;
                    // the five four-option items (ids 10, 16, 25, 29, 30) are the only ones with
                    // text here.
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 2:
                    exam.setTitle("2. بازه سنی خود را انتخاب کنید");
                    exam.setO1("سن کمتر از ۴۰ دارم");
                    exam.setO2("سن بالای ۴۰ سال دارم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                // First item on the moist/dry axis. Seven items use that axis (ids 3, 4, 7, 9, 23,
                // 24, 27); the other eighteen two-option items use warm/cold. For example,
                // choosing option 1 (under 25 or over 60) yields moist.
                case 3:
                    exam.setTitle("3. بازه سنی خود را انتخاب کنید");
                    exam.setO1("سن زير ۲۵ سال يا بالای ۶۰ سال دارم");
                    exam.setO2("سن بين ۲۵ تا ۶۰ سال دارم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("تر");
                    exam.setTag2("خشک");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 4:
                    exam.setTitle("4. هیکل شما چگونه است؟");
                    exam.setO1("لاغر");
                    exam.setO2("چاق");
                    exam.setO3("");
                    exam.setO4("");
                    // The pole order is reversed compared with the item above: option 1 (thin)
                    // yields dry and option 2 (fat) yields moist. A tag's position therefore never
                    // fixes its quality, and the quality must be read from the tag of the chosen
                    // option.
                    exam.setTag1("خشک");
                    exam.setTag2("تر");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 5:
                    exam.setTitle("5. موهای شما سیاه است یا سفید؟");
                    exam.setO1("موهای سياه دارم");
                    exam.setO2("موهای سفيد دارم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 6:
                    exam.setTitle("6. حجم مو های بدن شما زیاد است یا کم ؟ ");
                    exam.setO1("زیاد");
                    exam.setO2("کم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 7:
                    exam.setTitle("7. آیا در اجابت مزاج مشکل دارید ؟ (یبوست)");
                    exam.setO1("بله");
                    exam.setO2("خیر");
                    exam.setO3("");
                    exam.setO4("");
                    // Dry comes first here as well, as in items 4 and 27, while items 3, 9, 23 and
                    // 24 put moist first.
                    exam.setTag1("خشک");
                    exam.setTag2("تر");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 8:
                    exam.setTitle("8. سرعت رشد موهای شما چگونه است؟");
                    exam.setO1("موهايم سرعت رشد خيلي کمي دارد");
                    exam.setO2("موهايم سرعت رشد خيلي زيادي دارد");
                    exam.setO3("");
                    exam.setO4("");
                    // Cold comes first, so choosing option 2 (hair grows very fast) yields warm.
                    // Items 8, 11, 18, 21 and 26 put cold first; every other warm/cold item puts
                    // warm first.
                    exam.setTag1("سرد");
                    exam.setTag2("گرم");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 9:
                    exam.setTitle("9. معمولا چند ساعت در شبانه روز میخوابید؟");
                    exam.setO1("خوابم در شبانه روز به طور معمول بيشتر از ۸ ساعت است");
                    exam.setO2("خوابم در شبانه روز به طور معمول کمتر از ۶ ساعت است");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("تر");
                    exam.setTag2("خشک");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 10:
                    exam.setTitle("10. طعم دهان شما چگونه است ؟ ");
                    exam.setO1("شیرین");
                    exam.setO2("تلخ");
                    exam.setO3("ترش");
                    exam.setO4("گَس");
                    // First four-option item. Its tags combine both axes in the fixed order
                    // warm-moist, warm-dry, cold-dry, cold-moist, and items 16, 25, 29 and 30
                    // repeat exactly that order. For example, choosing option 3 (sour) yields the
                    // cold-and-dry tag.
                    exam.setTag1("گرم و تر");
                    exam.setTag2("گرم و خشک");
                    exam.setTag3("سرد و خشک");
                    exam.setTag4("سرد و تر");
                    break;

                case 11:
                    exam.setTitle("11. خوابتان سنگین است یا سبک؟");
                    exam.setO1("حتی اگر شب خواب کافی داشته باشم، در روز خواب آلود هستم");
                    exam.setO2("خوابم سبک است و دير به خواب می روم");
                    exam.setO3("");
                    exam.setO4("");
                    // Cold-first again: option 1 (drowsy by day even after enough sleep) yields
                    // cold, option 2 (light sleep, slow to fall asleep) yields warm.
                    exam.setTag1("سرد");
                    exam.setTag2("گرم");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 12:
                    exam.setTitle("12. کدام دو گزینه زیر بیشتر در مورد شما صدق می کند؟");
                    exam.setO1("معمولا ديگران از بوی تند بدن من شکايت دارند");
                    exam.setO2("معمولا در شب برای ادرار کردن بيدار می شوم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 13:
                    exam.setTitle("13. وضعیت تعریق شما چگونه است؟");
                    exam.setO1("تعريق بدنم بسيار زياد است");
                    exam.setO2("تعريق بدنم بسيار کم است");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 14:
                    exam.setTitle("14. نوع فضولات  (عرق ، مدفوع ، ادرار ، خون حیض ، منی ) شما به چه صورتی می باشد؟");
                    exam.setO1("دارای بوی تند و پر رنگ و مقدار زیاد و گرم");
                    exam.setO2("بدون بو و بی رنگ و کم و خنک");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 15:
                    exam.setTitle("15. وضعیت تحمل شما نسبت به هوای سرد و گرم چگونه است؟");
                    exam.setO1("گرمای تابستان بيشتر از سرمای زمستان مرا اذيت می کند");
                    exam.setO2("سرمای زمستان بيشتر از گرمای تابستان مرا اذيت می کند");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 16:
                    exam.setTitle("16. چهره شما به چه حالتی می باشد؟ ");
                    exam.setO1("سرخ");
                    exam.setO2("زرد");
                    exam.setO3("تیره و کبود");
                    exam.setO4("سفید و بی حال");
                    // Same four-tag order as item 10, so option 1 (red face) yields warm and
                    // moist, and option 4 (pale, listless) yields cold and moist.
                    exam.setTag1("گرم و تر");
                    exam.setTag2("گرم و خشک");
                    exam.setTag3("سرد و خشک");
                    exam.setTag4("سرد و تر");
                    break;

                case 17:
                    exam.setTitle("17. بیشتر تاثیرگذار هستید یا تاثیر پذیر؟");
                    exam.setO1("بيشتر بر ديگران تاثيرگذار هستم و آغازگر حرکات جمعی هستم");
                    exam.setO2("بيشتر تاثيرپذير هستم و کمتر آغازگر حرکات جمعی هستم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 18:
                    exam.setTitle("18. حالات روحی شما به کدام گزینه نزدیک تر است؟");
                    exam.setO1("معمولا کارهايی که شروع میکنم به پايان می رسانم");
                    exam.setO2("معمولا زود عصبانی میشوم و عصبانيتم به سرعت فروکش میکند");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("سرد");
                    exam.setTag2("گرم");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 19:
                    exam.setTitle("19. وضعیت فعالیت شما چگونه است؟");
                    exam.setO1("معمولا با سرعت زيادی حرف می زنم");
                    exam.setO2("معمولا با سرعت کمی حرف می زنم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 20:
                    exam.setTitle("20. بیشتر به خوردن خنکی ها علاقه دارید یا گرمی جات مثل شیرینی؟");
                    exam.setO1("بيشتر به خوردن خنکی ها علاقه مند هستم");
                    exam.setO2("بيشتر به خوردن گرمی جات علاقه مند هستم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 21:
                    exam.setTitle("21. وضعیت اشتهای شما چگونه است؟");
                    exam.setO1("اشتهايم نسبت به همسالانم به ميزان قابل توجهی بيشتر است");
                    exam.setO2("اشتهايم نسبت به همسالانم به ميزان قابل توجهی کمتر است ");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("سرد");
                    exam.setTag2("گرم");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 22:
                    exam.setTitle("22. عکس العمل شما نسبت به مواد غذایی گرم و سرد چگونه است؟");
                    exam.setO1("با خوردن گرمی جات خارش و التهاب پوستی پيدا می کنم");
                    exam.setO2("با خوردن سردی جات ، سردی میکنم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 23:
                    exam.setTitle("23. وضعیت مصرف مایعات شما چگونه است؟");
                    exam.setO1("کم تشنه می شوم و کم آب می خورم");
                    exam.setO2("زياد تشنه می شوم و زياد آب می خورم");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("تر");
                    exam.setTag2("خشک");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 24:
                    exam.setTitle("24. پوست شما مرطوب و نرم است یا خشک  ؟");
                    exam.setO1("پوست نرمی دارم");
                    exam.setO2("پوست خشکی دارم");
                    exam.setO3("");
                    exam.setO4("");
                    // Moist-first: option 1 (soft skin) yields moist and option 2 (dry skin)
                    // yields dry.
                    exam.setTag1("تر");
                    exam.setTag2("خشک");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 25:
                    exam.setTitle("25. نوع تمایل جنسی شما به چه صورت می باشد؟");
                    exam.setO1("میل جنسی بالا ، توان جنسی بالا");
                    exam.setO2("میل جنسی بالا ، توان جنسی متغیر");
                    exam.setO3("میل جنسی بالا ، توان جنسی پایین");
                    exam.setO4("میل جنسی پایین ، توان جنسی پایین");
                    // Same four-tag order again. Option 2 (high desire, variable ability) yields
                    // warm and dry, and option 4 (low desire, low ability) yields cold and moist.
                    exam.setTag1("گرم و تر");
                    exam.setTag2("گرم و خشک");
                    exam.setTag3("سرد و خشک");
                    exam.setTag4("سرد و تر");
                    break;

                case 26:
                    exam.setTitle("26. آدم صبوری هستید یا عجول ؟");
                    exam.setO1("صبور و آرام");
                    exam.setO2("عجول و بی قرار");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("سرد");
                    exam.setTag2("گرم");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 27:
                    exam.setTitle("27. آیا دهان شما اغلب خشکی است یا مرطوب؟");
                    exam.setO1("اغلب خشک  می باشد");
                    exam.setO2("اغلب مرطوب می باشد و گاهی اوقات در خواب آبریزش از دهان دارم ");
                    exam.setO3("");
                    exam.setO4("");
                    // Dry-first: option 1 (mouth often dry) yields dry, option 2 (often moist,
                    // with drooling in sleep) yields moist.
                    exam.setTag1("خشک");
                    exam.setTag2("تر");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 28:
                    exam.setTitle("28. آدم پر انرژی هستید یا کم انرژی و بی حال؟");
                    exam.setO1("پر انرژی");
                    exam.setO2("کم انرژی");
                    exam.setO3("");
                    exam.setO4("");
                    exam.setTag1("گرم");
                    exam.setTag2("سرد");
                    exam.setTag3("");
                    exam.setTag4("");
                    break;

                case 29:
                    exam.setTitle("29. رنگ زیر ناخن شما چه رنگی است ؟ ");
                    exam.setO1("قرمز پر رنگ");
                    exam.setO2("قرمز و زرد");
                    exam.setO3("تیره");
                    exam.setO4("سفید بی حال");
                    // Same fixed four-tag order. Option 3 (dark nail bed) yields cold and dry, and
                    // option 4 (pale white) yields cold and moist.
                    exam.setTag1("گرم و تر");
                    exam.setTag2("گرم و خشک");
                    exam.setTag3("سرد و خشک");
                    exam.setTag4("سرد و تر");
                    break;

                // Last case label. It must remain equal to the loop's upper bound so that every
                // generated id finds a case.
                case 30:
                    exam.setTitle("30 . آیا عروق شما (مخصوصا دست ها ) برجسته و آشکار هست یا پنهان ؟ ");
                    exam.setO1("رگ های برجسته و نبض قوی و پُر");
                    exam.setO2("رگهای نیمه آشکار و درشت");
                    exam.setO3("رگ های برجسته و پف کرده و تیره");
                    exam.setO4("رگ های پنهان");
                    exam.setTag1("گرم و تر");
                    exam.setTag2("گرم و خشک");
                    exam.setTag3("سرد و خشک");
                    exam.setTag4("سرد و تر");
                    break;
            }

            // Items are appended in id order, so list index equals id minus one. For example,
            // index 0 is the gender item with id 1, and index 29 is the veins item with id 30.
            list.add(exam);
        }

        // Each call builds and returns a new ArrayList of 30 new items, so a caller that edits or
        // reorders its list does not affect the list returned by a later call.
        return list;
    }
}
