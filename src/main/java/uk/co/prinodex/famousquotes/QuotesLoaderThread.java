/*
 * Seeds a content store with a fixed list of quotes on a background thread, and does so only when
 * the store holds fewer than 101 items. A caller builds the thread with an AppQuotesContainer and
 * starts it. run() then gets the store through the container's application context, checks the
 * item count and raises the class-wide ContentStore.modified flag. When the store had no array, it
 * also puts a one-item placeholder in place. After a one-second pause it swaps in the full array
 * and saves the store with the same context. The store's items array and the static modified flag
 * are the state this thread changes.
 */
package uk.co.prinodex.famousquotes;

import android.util.Log;

import uk.co.prinodex.bibleapplib.ContentItem;
import uk.co.prinodex.bibleapplib.ContentStore;

/**
 * Extends Thread directly rather than taking a Runnable, so the load runs on its own thread once a
 * caller invokes start(). The class is final and package-private, so only code in this package can
 * create or start it.
 */
final class QuotesLoaderThread extends Thread {

	/**
	 * The container is used only as a source of the application Context. run() reads it twice:
	 * once to get the store and once to save it. The reference is fixed at construction and never
	 * changes.
	 */
	final AppQuotesContainer appContainer;
	
	/**
	 * Only keeps the container and starts nothing. Nothing is read or loaded until start() is
	 * called. Calling run() directly instead of start() would do the whole load on the caller's
	 * thread, the one-second sleep included.
	 */
	QuotesLoaderThread(final AppQuotesContainer appQuotesContainer){
		
		// There is no null check here. A null container is accepted quietly and only fails with a
		// NullPointerException at the first line of run(), on the worker thread rather than the
		// thread that built this object.
		this.appContainer = appQuotesContainer;
		
	}
	
	@Override
	public final void run(){
		// The store is fetched before the count check, so this lookup happens every time the
		// thread starts, even when the quotes are already present and the rest of run() is
		// skipped. The same application context is passed again to save() further down.
		final ContentStore quotesStore = ContentStore.getInstance(appContainer.getApplicationContext(),"","","","");
		// The threshold of 101 must match the length of the array built below: openMindedQuote
		// plus 100 further entries. Once a full load is saved, the next run sees 101 items and
		// skips everything. Shrinking the list below 101 would make every run reload and save
		// again. Growing it would never reach stores that already hold 101 items.
		if (quotesStore.items == null || quotesStore.items.length < 101) {
			// Logged only on the load path. A run that finds 101 or more items writes nothing to
			// the log, so the absence of this message shows that loading was skipped.
			Log.i("QuotesApp","Quotes need loading");
			// Built before the branch below because the same object is used twice. It is the lone
			// entry when a placeholder array is needed, and it is index 0 of the full array, so
			// both arrays share one instance. Its second and fourth constructor arguments are
			// empty strings, as for every entry in this method.
			final ContentItem openMindedQuote = new ContentItem(
					"Open mindedness",
					"",
					"Be open minded about everything in life, at risk of missing something vitally important. Not everything is obvious nor has immediate explanation."
					, "");

			// init() is called on this item before it goes into either array. The other entries in
			// the full array are constructed further down without any init() call in this method.
			openMindedQuote.init();
			// The outer condition already holds here, so this test comes down to items != null: a
			// non-null array with 0 to 100 entries. For example, a store with 40 items takes this
			// branch and keeps those 40 through the pause. The full assignment below then discards
			// them, and only the 101 built-in entries remain.
			if (quotesStore.items != null && quotesStore.items.length < 101) {
				// modified is a static field reached through the class, so it is one flag shared
				// by every ContentStore, not a per-store marker. Both branches set it to true, so
				// on the load path it is always true after this if/else, whichever branch ran.
				ContentStore.modified=true;
			} else {
				// Reached only when items is null. The store then gets a single-entry array for
				// the length of the pause, so code that reads this store before the full list is
				// assigned finds one quote instead of a null array.
				quotesStore.items = new ContentItem[] {openMindedQuote};
				// Set here as well as in the other branch, so the flag does not depend on which
				// case applied.
				ContentStore.modified=true;	
			}
			// The pause sits between the early state set above and the full assignment below, so
			// for about a second the store holds either its earlier items or the one-item
			// placeholder.
			try {
				// This calls Thread.sleep, inherited because the class extends Thread, for 1000
				// milliseconds. Catching Exception means an interrupt only ends the pause early
				// and loading goes on. Because sleep reports the interrupt by throwing, the
				// thread's interrupt status is cleared and nothing later in run() sees it.
				sleep(1000);
			} catch (Exception e) { 
				//interrupted or whatever
			}

			// This message and the "state 2" one bracket the single statement that swaps in the
			// full array. Seeing the first without the second in the log means the build or
			// assignment of the array did not finish.
			Log.i("QuotesApp","Loading quotes state 1");
			
			// The whole array is assigned in one statement. Any earlier items, the one-item
			// placeholder included, are discarded, not appended to. Order here is display order as
			// stored, index 0 being openMindedQuote. Titles are not unique ("Courage" appears
			// three times, "Self Improvement" and "Truth and Lies" twice each), so nothing may use
			// the title to identify an entry. Bodies use <br><br> to separate the quote from its
			// attribution. A few entries lack the break and run the attribution straight on.
			quotesStore.items = new ContentItem[]
								 { openMindedQuote,
									new ContentItem("Life's most urgent question","","Life's most urgent question is: what are you doing for others?<br><br>Thought to be by Martin Luther King, Jr.", ""),
									new ContentItem("The Influence of a Loving Soul","","Blessed is the influence of one true, loving human soul on another.<br><br>Thought to be by George Eliot", ""),
									new ContentItem("Too Self Sufficient","","Intoxicated with unbroken success, we have become too self sufficient to feel the necessity of redeeming and preserving grace, too proud to pray to the God that made us.<br><br>Thought to be by Abraham Lincoln", ""),
									new ContentItem("Keep Yourself Clean and Bright","","Better keep yourself clean and bright; you are the window through which you must see the world<br><br>Thought to be by George Bernard Shaw", ""),
									new ContentItem("Self Improvement","","Be always at war with your vices, at peace with your neighbors, and let each new year find you a better man.<br><br>Thought to be by Benjamin Franklin", ""),
									new ContentItem("Love the People You Meet","","Go out into the world today and love the people you meet. Let your presence light new light in the hearts of people.<br><br>Thought to be by Mother Teresa", ""),
									new ContentItem("Courage","","Courage is contagious. When a brave man takes a stand, the spines of others are stiffened.<br><br>Thought to be by Billy Graham", ""),
									new ContentItem("Ease Heartache","","To ease one's heartache is to forget one's own.<br><br>Thought to be by Abraham Lincoln", ""),
									new ContentItem("Aim at Heaven","","Aim at heaven and you will get earth thrown in. Aim at earth and you get neither. Thought to be by C. S. Lewis", ""),
									new ContentItem("Cheerfulness and contentment","","Cheerfulness and contentment are great beautifiers and are famous preservers of youthful looks.<br><br>Thought to be by Charles Dickens", ""),
									new ContentItem("People Who Matter","","People who matter are most aware that everyone else does, too.<br><br>Thought to be by Malcolm Forbes", ""), 																			
									new ContentItem("Faith","","Faith sees the invisible, believes the unbelievable, and receives the impossible.<br><br>Thought to be by Corrie Ten Boom", ""), 
									new ContentItem("Thankfulness","","All our discontents about what we want appear to me to spring from the want of thankfulness for what we have.<br><br>Thought to be by Daniel Defoe", ""), 
									new ContentItem("Happiness and Peace","","God cannot give us a happiness and peace apart from Himself, because it is not there. There is no such thing.<br><br>Thought to be by C. S. Lewis", ""), 
									new ContentItem("Finding the Truth","","When you have eliminated the impossible, whatever remains, however improbable, must be the truth.<br><br>Thought to be by Arthur Conan Doyle", ""), 
									new ContentItem("Conservatives and Progressives","","The whole modern world has divided itself into Conservatives and Progressives. The business of Progressives is to go on making mistakes. The business of the Conservatives is to prevent the mistakes from being corrected.<br><br>Thought to be by G.K.Chesterton", ""), 
									new ContentItem("The Road to Achievement","","Failures are finger posts on the road to achievement.<br><br>Thought to be by C. S. Lewis", ""), 
									new ContentItem("Lying to ourselves.","","Lying to ourselves is more deeply ingrained than lying to others.<br><br>Thought to be by Fyodor Dostoevsky", ""), 
									new ContentItem("The Great Ocean of Truth","",""+
										" I do not know what I may appear to the world, but to myself I seem to have been only like a boy playing on the seashore," +
										" and diverting myself in now and then finding a prettier shell or a smoother pebble than ordinary, whilst the great ocean of truth lay all undiscovered before me.<br><br>Thought to be by Isaac Newton", ""), 
									new ContentItem("Lightening the Burdens of Others","","No one is useless in this world who lightens the burden of it for anyone else.<br><br>Thought to be by Charles Dickens", ""), 
									new ContentItem("Cherish Your Friendships","","Be slow in choosing a friend, slower in changing.<br><br>Thought to be by Benjamin Franklin", ""), 
									new ContentItem("Better Things Ahead","","Has this world been so kind to you that you should leave with regret? There are better things ahead than any we leave behind.<br><br>Thought to be by C. S. Lewis", ""), 
									new ContentItem("Patient Attention","","If I have ever made any valuable discoveries, it has been owing more to patient attention, than to any other talent.<br><br>Thought to be by Isaac Newton", ""), 
									new ContentItem("Children Heal the Soul","","The soul is healed by being with children.<br><br>Thought to be by Fyodor Dostoevsky", ""), 
									new ContentItem("Life's Lesson","","Life is a long lesson in humility.<br><br>Thought to be James M. Barrie", ""), 
									new ContentItem("Truth Will Conquer","","I believe that in the end the truth will conquer.<br><br>Thought to be by John Wycliffe", ""), 
									new ContentItem("No Successful Liars","","No man has a good enough memory to be a successful liar.<br><br>Thought to be by Abraham Lincoln", ""), 									
									new ContentItem("Courage","","Courage is resistance to fear, mastery of fear, not absence of fear.<br><br>Thought to be Mark Twain", ""), 
									new ContentItem("Following our Instincts","","Telling us to obey instinct is like telling us to obey 'people'. People say different things: so do instincts. Our instincts are at war. Each instinct, if you listen to it, will claim to be gratified at the expense of the rest.<br><br>Thought to be by C. S. Lewis", ""), 									
									new ContentItem("Enjoying the fruits of Your Labour","","Train up a fig tree in the way it should go, and when you are old sit under the shade of it.<br><br>Thought to be by Charles Dickens", ""), 									
									new ContentItem("Be a Blessing","","Let us endeavor so to live that when we come to die even the undertaker will be sorry.<br><br>Thought to be by Mark Twain", ""), 									
									new ContentItem("A Good Man","","Good works do not make a good man, but a good man does good works.<br><br>Thought to be by Martin Luther", ""), 									
									new ContentItem("Give Your Heart","","Let there be kindness in your face, in your eyes, in your smile, in the warmth of your greeting...Don't only give your care, but give your heart as well.<br><br>Thought to be by Mother Teresa", ""), 									
									new ContentItem("Self Confidence","","The man who has confidence in himself gains the confidence of others.<br><br>Thought to be by Colin Powell.", ""), 									
									new ContentItem("As the Purse is Emptied","","As the purse is emptied, the heart is filled.<br><br>Thought to be Victor Hugo", ""), 									
									new ContentItem("Inner Peace","","First keep the peace within yourself, and then you can also bring peace to others.<br><br>A Hasidic saying", ""), 									
									new ContentItem("The Art of Cursing","","No particular endowments are requisite to give a finish to the art of cursing. The basest and meanest of mankind swear with as much tact and skill as the most refined.<br><br>Thought to be by Martin Luther", ""), 									
									new ContentItem("Truth and Lies","","A little lie can travel half way 'round the world while Truth is still lacing up her boots.<br><br>Thought to be by Mark Twain", ""), 									
									new ContentItem("A Miracle of Love","","This is one of the miracles of love: It gives a power of seeing through its own enchantments and yet not being disenchanted.<br><br>Thought to be by C. S. Lewis", ""), 									
									new ContentItem("Adversity and Prosperity","","Adversity makes men, and prosperity makes monsters.<br><br>Thought to be by Victor Hugo", ""), 									
									new ContentItem("When Blessed With Wealth","","When blessed with wealth, let them withdraw from the competition of vanity and be modest, retiring from ostentation, and not be the slaves of fashion.<br><br>Thought to be by William Wilberforce", ""), 									
									new ContentItem("Stumbling Over the Truth","","Men occasionally stumble over the truth, but most of them pick themselves up and hurry off as if nothing had happened.<br><br>Thought to be by Winston Churchill", ""), 									
									new ContentItem("Love for Others","","I picked up a man from the street, and he was eaten up alive from worms. Nobody could stand him, and he was smelling so badly. I went to him to clean him, and he asked, 'Why do you do this?' I said, 'Because I love you.<br><br>Thought to have been said by Mother Teresa", ""), 									
									new ContentItem("Never Too Old","","You are never too old to set another goal or to dream a new dream.<br><br>Thought to be by C. S. Lewis", ""), 									
									new ContentItem("The Greatest Happiness","","The greatest happiness of life is the conviction that we are loved---loved for ourselves, or rather, loved in spite of ourselves.<br><br>Thought to be by Victor Hugo", ""), 									
									new ContentItem("How to Handle Others","","To handle yourself, use your head; to handle others, use your heart.<br><br>Thought to be by Thomas A Kempis", ""), 									
									new ContentItem("One is Better Than None","","If you can't feed a hundred people, then feed just one.<br><br>Thought to be said by Mother Teresa", ""), 									
									new ContentItem("Forgiveness","","Forgiveness is the fragrance the violet sheds on the heel that has crushed it.<br><br>Thought to be by Mark twain", ""), 									
									new ContentItem("Youth and Old Age","","Forty is the old age of youth; fifty is the youth of old age.<br><br>Thought to be by Victor Hugo", ""), 									
									new ContentItem("A Thing Worth Living For","","When I think of death as a thing worth thinking of, it is in the hope of pressing, one day, some hard-fought and well-won field of battle, and dying with the shout of victory in my ear. That would be worth dying for, and more, it would be worth having lived for.<br><br>Thought to be by Sir Walter Scott", ""), 									
									new ContentItem("Kind Words","","Kind words can be short and easy to speak, but their echoes are truly endless.<br><br>Thought to be said by Mother Teresa", ""), 									
									new ContentItem("You are a Soul","","You don't have a soul. You are a Soul. You have a body.<br><br>Thought to be by C. S. Lewis", ""), 									
									new ContentItem("Liberty","","Liberty is a boisterous sea. Timid men prefer the calm of despotism. Thought to be by Thomas Jefferson", ""), 									
									new ContentItem("In the Midst of Chaos","","In the midst of movement and chaos, keep stillness inside of you.<br><br>Thought to be by Donald Laird", ""), 									
									new ContentItem("A Truth With Bad Intent","","A truth that's told with bad intent beats all the lies you can invent.<br><br>Thought to be by William Blake", ""), 									
									new ContentItem("A Worthwhile Life","","I gave my life to be the person I am. Was it worth it?<br><br>Thought to be by Richard Bach", ""), 									
									new ContentItem("Three Essentials to Happiness","","Three grand essentials to happiness in this life are something to do, something to love, and something to hope for.<br><br>Thought to be by Jose Addison", ""), 									
									new ContentItem("A Wonderful Life","","Life does not have to be perfect to be wonderful.<br><br>Thought to be by Annette Funicello", ""), 
									new ContentItem("Values","","Values are like fingerprints. Nobody's are the same, but you leave 'em all over everything you do.<br><br>Thought to be by Elvis Presley", ""),									
									new ContentItem("Eyes to See","","To be blind is bad, but worse is to have eyes and not see.<br><br>Thought to be by Helen Keller", ""), 
									new ContentItem("Human Encounters","","Sometimes our light goes out but is blown into flame by an encounter with another human being. Each of us owes the deepest thanks to those who have rekindled this inner light.<br><br>Thought to be by Albert Schweitzer", ""), 
									new ContentItem("Be a good Listener","","Be a good listener. Your ears will never get you in trouble.<br><br>Thought to be by Frank Tyger", ""), 
									new ContentItem("Remain Cool","","Nothing gives one person so much advantage over another as to remain always cool and unruffled under all circumstances.<br><br>Thought to be by Thomas Jefferson", ""), 
									new ContentItem("Bequests for our Children","","There are only two lasting bequests we can hope to give our children. One of these is roots, the other, wings.<br><br>Thought to be by Hodding Carter", ""), 
									new ContentItem("What we do for Others","","What we have done for ourselves alone dies with us; what we have done for others and the world remains and is immortal.<br><br>Thought to be by Albert Pike", ""), 
									new ContentItem("A Best Friend","","My best friend is the one who brings out the best in me.<br><br>Thought to be by Henry Ford", ""), 
									new ContentItem("The Truth","","Truth is like the sun. You can shut it out for a time, but it ain't goin' away.<br><br>Thought to be by Elvis Presley", ""), 
									new ContentItem("Enthusiasm","","Enthusiasm is a kind of faith that has been set on fire.<br><br>Thought to be by George Matthew Adams", ""), 
									new ContentItem("Practise What You Preach","","Don't worry that children never listen to you. Worry that they are always watching you.<br><br>Thought to be by Robert Fulghum", ""), 
									new ContentItem("Truth and Lies","","A lie has speed, but truth has endurance.<br><br>Thought to be by Edgar J. Mohn", ""), 
									new ContentItem("Spreading Light","","There are two ways of spreading light: to be the candle or the mirror that reflects it.<br><br>Thought to be by Edith Wharton", ""), 
									new ContentItem("The Greatest Good","","The greatest good you can do for another is not just share your riches, but to reveal to him his own.<br><br>Thought to be by Benjamin Disraeli", ""), 
									new ContentItem("Learn to Live Together","","We must learn to live together as brothers or perish together as fools.<br><br>Thought to be by Martin Luther King, Jr", ""), 
									new ContentItem("The Price of Peace","","That they may have a little peace, even the best dogs are compelled to snarl occasionally.<br><br>Thought to be by William Feather", ""), 
									new ContentItem("To Be Wise","","The art of being wise is the art of knowing what to overlook.<br><br>Thought to be by William James", ""), 
									new ContentItem("Three Characters","","Every man has three characters: that which he shows, that which he has, and that which he thinks he has.<br><br>Thought to be by Alphonse Karr", ""), 
									new ContentItem("So Shines a Good Deed","","How far that little candle throws his beams! So shines a good deed in a naughty world.<br><br>By William Shakespeare", ""), 
									new ContentItem("Brightening our Path","","We cannot hold a torch to light another person's path without brightening our own.<br><br>Thought to be by Ben Sweetland", ""), 
									new ContentItem("Doing the Right Thing","","Character is doing the right thing when nobody's looking.<br><br>Thought to be by J.C. Watts", ""), 
									new ContentItem("A Man Can no More Diminish God's Glory","","A man can no more diminish God's glory by refusing to worship Him than a lunatic can put out the sun by scribbling the word, 'darkness' on the walls of his cell.<br><br>Thought to be by C. S. Lewis", ""), 
									new ContentItem("Expanding the Field of Happiness","","He who wants to expand the field of happiness, let him lay the foundation of it on the bottom of his heart.<br><br>A Tao saying", ""), 
									new ContentItem("A Good Role Model","","The question for the child is not 'Do I want to be good?' but 'Whom do I want to be like?'<br><br>Thought to be by Bruno Bettelheim", ""), 
									new ContentItem("Revenge","","In taking revenge, a man is but even with his enemy; but in passing it over, he is superior.<br><br>Thought to be by Sir Francis Bacon", ""), 
									new ContentItem("Good Expectations","","Children are likely to live up to what you believe of them.<br><br>Thought to be by Lady Bird Johnson", ""), 
									new ContentItem("Keeping Life Simple","","I have a 'Play The Melody' philosophy. It means don't over-arrange, don't make life difficult. Just play the melody - and do it the simplest way possible.<br><br>Thought to be by Jackie Gleason", ""), 
									new ContentItem("Be Curious Always","","Be curious always! For knowledge will not acquire you: you must acquire it.<br><br>Thought to be by Sudie Back", ""), 
									new ContentItem("A Life Less Ordinary","","I can't believe that God put us on this earth to be ordinary.<br><br>Thought to be by Lou Holtz", ""), 
									new ContentItem("An Independent Thinker","","Avoid the crowd. Do your own thinking independently. Be the chess player, not the chess piece.<br><br>Thought to be by Ralph Charell ", ""), 
									new ContentItem("Working Through Problems","","Problems are only opportunities in work clothes.<br><br>Thought to be by Henry J. Kaiser", ""), 
									new ContentItem("Courage","","Life shrinks or expands in proportion to one's courage.<br><br>Thought to be by Anais Nin", ""), 
									new ContentItem("Dare to Fail","","Only those who dare to fail greatly can achieve greatly.<br><br>Thought to be by Robert F. Kennedy", ""), 
									new ContentItem("Fearing Mistakes","","The greatest mistake you can make in life is to be continually fearing you will make one.<br><br>Thought to be by Elbert Hubbard ", ""), 
									new ContentItem("Do or do not","","Do or do not. There is no try.<br><br>Yoda, 'The Empire Strikes Back'", ""), 
									new ContentItem("Precious Time","","All we have to decide is what to do with the time we are given.<br><br>Gandalf to Frodo, The Fellowship of the Ring (movie)", ""), 
									new ContentItem("Self Improvement","","Man improves himself as he follows his path; if he stands still, waiting to improve before he makes a decision, he'll never move.<br><br>Thought to be by Paulo Coelho", ""), 
									new ContentItem("Finding Happiness","","Happiness is when what you think, what you say, and what you do are in harmony.<br><br>Thought to be by Mahatma Gandhi", ""), 
									new ContentItem("Being who You Are","","It takes courage to grow up and turn out to be who you really are.<br><br>Thought to be by E. E. Cummings", ""), 
									new ContentItem("Bad Habits","","Bad habits are like a comfortable bed, easy to get into, but hard to get out of.<br><br>Anonymous", ""), 
									new ContentItem("Seeing the Beauty","","Think of all the beauty still left around you and be happy.<br><br>Thought to be by Anne Frank", ""), 
									new ContentItem("Staying Young","","The aging process has you firmly in its grasp if you never get the urge to throw a snowball.<br><br>Thought to be by Doug Larson", ""), 
									
							 	 };
			// At this point the store's items reference points to the full list in memory, but
			// nothing in this method has persisted it yet.
			Log.i("QuotesApp","Loading quotes state 2");
			// The only write in this method, and it comes after the array is complete, so the
			// saved state is always the full list rather than the placeholder. If save throws an
			// unchecked exception, it leaves run() and ends the thread before the finish message.
			// Because modified was already set, the flag is left true in that case.
			quotesStore.save(appContainer.getApplicationContext());
			
			// Logged only after save returns normally, so this message confirms that both the
			// assignment and the save call finished.
			Log.i("QuotesApp","Finished Loading quotes");

		}
		// The thread was built through the no-argument Thread constructor, so it has no Runnable
		// target and Thread.run() returns without doing anything. The call is reached both after a
		// load and when the count check skips loading, and it adds no work on either path.
		super.run();
	}


}
