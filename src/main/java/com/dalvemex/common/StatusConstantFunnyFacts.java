/*
 * Holds the fact texts as ten string arrays, one per category, which the message list shows as
 * rows and the full message screen steps through by index. An array's length is the total in that
 * screen's counter: the tests expect the ten-entry FunnyFacts to count to 10 and the three-entry
 * arrays to count to 3. The fields are public, static and not final, so any code can replace or
 * edit them for the whole process.
 */
package com.dalvemex.common;

/**
 * The facts of each category, under the names the message screens select them by.
 */
public class StatusConstantFunnyFacts {

	/**
	 * The only array longer than three entries; the tests expect index 8 to show as FACTS #09/10
	 * and next to stop at index 9.
	 */
	public static String[] FunnyFacts = new String[]{
			"A group of flamingos is called a flamboyance.",
			"Sea otters hold hands while they sleep so they don't drift apart.",
			"Bananas are berries, but strawberries are not.",
			"Honey found in ancient Egyptian tombs was still edible.",
			"A snail can sleep for three years.",
			"Cows have best friends and get stressed when they are apart.",
			"The dot over the letters i and j is called a tittle.",
			"Wombat droppings are cube-shaped.",
			"Octopuses have three hearts.",
			"A day on Venus is longer than a year on Venus."
	};

	/**
	 * Shown for Girls Facts, the second row of the category list.
	 */
	public static String[] girlsFacts = new String[]{
			"Women blink nearly twice as often as men.",
			"Girls generally learn to talk earlier than boys.",
			"A woman's heart beats slightly faster than a man's."
	};

	/**
	 * Shown for Guys Facts, the third row of the category list.
	 */
	public static String[] guysFacts = new String[]{
			"Men's beards grow about 14 centimetres a year.",
			"Men are more likely than women to be colour-blind.",
			"On average, men are taller than women in every country."
	};

	/**
	 * Shown for Interesting Facts, the fourth row; the copy, share and verify tests use its second
	 * entry.
	 */
	public static String[] interestingFacts = new String[]{
			"Lightning strikes the Earth about 100 times every second.",
			"There are more trees on Earth than stars in the Milky Way.",
			"An ostrich's eye is bigger than its brain."
	};

	/**
	 * Shown under the row text India's Facts, the fifth row.
	 */
	public static String[] IndiaFacts = new String[]{
			"Chess was first played in India.",
			"India has the world's largest postal network.",
			"The number zero as we use it was developed in India."
	};

	/**
	 * Shown for Men Facts, the sixth row; the tests step back from its first entry and expect the
	 * counter to stay at #01/3.
	 */
	public static String[] MenFacts = new String[]{
			"Men have a larger voice box, which gives them deeper voices.",
			"Men have more red blood cells per litre of blood than women.",
			"A man's skin is about a quarter thicker than a woman's."
	};

	/**
	 * Shown for Women Facts, the seventh row.
	 */
	public static String[] WomenFacts = new String[]{
			"Women have a keener sense of smell than men.",
			"Women on average live longer than men.",
			"Women have two X chromosomes; men have one X and one Y."
	};

	/**
	 * Shown for Blood Facts, the eighth row.
	 */
	public static String[] BloodFacts = new String[]{
			"Blood makes up about 7% of your body weight.",
			"A red blood cell circles the body in about a minute.",
			"Type O negative blood can be given to anyone."
	};

	/**
	 * Shown for Love Facts, the ninth row; the tests expect the message list rows to match this
	 * array in order.
	 */
	public static String[] LoveFacts = new String[]{
			"Being in love can ease physical pain.",
			"Couples' heartbeats can fall into step when they sit together.",
			"A hug of twenty seconds releases oxytocin."
	};

	/**
	 * Shown for Coffee Facts, the tenth and last row of the category list.
	 */
	public static String[] CoffeeFacts = new String[]{
			"Coffee beans are the seeds of a cherry-like fruit.",
			"Finland drinks the most coffee per person in the world.",
			"Espresso has less caffeine per cup than drip coffee."
	};
}
