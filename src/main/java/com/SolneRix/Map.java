/*
 * Builds and scrolls a four-level side-scrolling track of platforms, gaps and bamboo buildings.
 * The constructor loads bitmaps and sprites, then init fills four row tables, one per level, and
 * registers a diamond for each generated row through mDiamond. Each frame, UpDate moves the shared
 * offset themap_x left by gamespeed and raises b_win once the progress marker reaches the bar's
 * end. Draw paints only rows near the screen, switches level segments on and off in order, and
 * sets gamespeed from the levels it paints. Both methods scale progress by the final x of level 4,
 * which init must already have set.
 */
package com.SolneRix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Map {
	/**
	 * Row tables for levels 1 to 4: column 0 holds the piece type (codes listed in init) and
	 * column 1 holds the piece's absolute map x; init writes -1 into both columns for rows it
	 * never reaches.
	 */
	int[][] maplist1=new int[200][4];//类型，座标
	int[][] maplist2=new int[200][4];
	int[][] maplist3=new int[200][4];
	int[][] maplist4=new int[200][4];
	
	/**
	 * Also the x distance skipped after a type 4 (Sdeep) or type 5 (Bdeep) row; Draw paints
	 * nothing for those types, so the skipped distance shows as an empty stretch.
	 */
	int Sdeep,Bdeep;//第1关（小型）的台阶深度，第2关(大型)的台阶深度
	/**
	 * Reset by init and set only by UpDate.
	 */
	boolean b_win;//是否过关
	Bitmap i_background;
	Bitmap i_platform1;//平台
	Bitmap i_platform2;
	Bitmap i_platform3;
	Bitmap i_ui_progress;//UI
	Bitmap i_zhulou;//竹楼
	Bitmap i_pandahead;
	Bitmap i_tx1,i_tx2,i_tx3,i_tx4;
	/**
	 * One speed-indicator sprite per gamespeed value (30, 40, 50, 60); Draw picks one by the
	 * current speed.
	 */
	Sprite s_tx1,s_tx2,s_tx3,s_tx4;
	Diamond mDiamond;

	/**
	 * Index one past each level's last filled row. The x stored at that row is where the level
	 * ends, and level 4's end x is the total map length used by the progress math.
	 */
	int endll1,endll2,endll3,endll4;//每段结束位置
	/**
	 * Level 1 stops at the first jump sequence that ends after this row index.
	 */
	int loopnum;
	/**
	 * A row's screen x is themap_x plus its map x; themap_x starts at 0 and only decreases. Draw
	 * overwrites gamespeed with the speed of the levels it paints.
	 */
	int themap_x,gamespeed;//地图X,和地图移动速度
	/**
	 * One on/off flag per level segment; only level 1 starts on, and Draw enables each next
	 * segment as its predecessor nears the screen.
	 */
	int[] drawmapduan;//0关闭，1开启

	/**
	 * mDiamond must exist before init calls addDiamond, and loadres must run before init, which
	 * reads bitmap widths and sets sprite speeds.
	 */
	public  Map()
	{
		mDiamond=new Diamond(this);
		
		drawmapduan=new int[4];
		
		loadres();
		init();
	}
	/**
	 * Generates all four levels. Each row's x is written while filling the row before it: x of row
	 * i+1 = x of row i + width of row i's piece. Linked rows repeat until a random draw starts a
	 * jump sequence: jump block, gap, and optionally bamboo-plus-gap pairs. A single block then
	 * follows. Each level starts at the previous level's end x.
	 */
	public void init()
	{
		drawmapduan[0]=1;
        drawmapduan[1]=0;
        drawmapduan[2]=0;
        drawmapduan[3]=0;
        
		b_win = false;
		gamespeed=30;
		loopnum=100;
		Sdeep =80;//第1关（小型）的台阶深度
		Bdeep = 120;//第2关(大型)的台阶深度
		themap_x = 0;
		
		endll1=0;
		endll2=0;
		endll3=0;
		endll4=0;
		
		s_tx1.setSpeed(4);
		s_tx2.setSpeed(4);
		s_tx3.setSpeed(4);
		s_tx4.setSpeed(4);
		
		//0竹楼，1单块，2连块，3跳块，4深度，5深块，6,钻石
		//Platform
		int duanshu=0;
		// False right after a jump sequence, which forces the next row to be a single block and
		// resets the linked-row count.
		boolean se=true;
		
		// Only columns 0 and 1 are cleared, so rows past each level's end keep type -1.
		for(int i=0;i<200;i++)
		{
			maplist1[i][0]=-1;
			maplist1[i][1]=-1;
			maplist2[i][0]=-1;
			maplist2[i][1]=-1;
			maplist3[i][0]=-1;
			maplist3[i][1]=-1;
			maplist4[i][0]=-1;
			maplist4[i][1]=-1;
		}
		
		// Level 1 always opens with a single block at x 0.
		maplist1[0][0]=1;
		maplist1[0][1]=0;
	    maplist1[1][1]=maplist1[0][1]+i_platform1.getWidth();
	    // Arguments are the row's x, its type, its row index and the level number.
	    mDiamond.addDiamond(maplist1[0][1], 1,0,1);
	    for(int i=1;i<200;i++)
	    {
	    	if(se==false)//上一块是跳块，紧接浅1块台阶
	    	{
	    		maplist1[i][0]=1;
	    		// i+1 can reach 200 when the loop runs long. Level 1 only stops through the jump
	    		// branch, once i exceeds loopnum (100), which keeps it well inside the 200 rows.
	    		// Levels 2 to 4 stop on distance, so they need enough jump branches before row
	    		// 199.
	    		maplist1[i+1][1]=maplist1[i][1]+i_platform1.getWidth();
	    		mDiamond.addDiamond(maplist1[i][1], 1,i,1);
	    		duanshu=0;
	    		se=true;
	    	}
	    	else
	    	{
	    		// If platform2 were 200 wide, a linked row at x 1000 would place the next row at
	    		// 1200.
	    		maplist1[i][0]=2;
	    		maplist1[i+1][1]=maplist1[i][1]+i_platform2.getWidth();
	    		mDiamond.addDiamond(maplist1[i][1],2,i,1);
	    		duanshu++;
	    		// Once five linked rows have been placed since the last single block, each further
	    		// linked row may start a jump sequence.
	    		if(duanshu>=5)//超过一定间隔就跳块
	    		{
					int Sj=50;
					// A result below the threshold Sj takes the jump branch; raising Sj makes
					// jumps come sooner.
					int Si=Tool.GetRandom(100, i);
					if(Si < Sj)
	    			{
						// Each branch advances i itself, so the rows it writes are skipped by the
						// loop.
						i++;
	    				maplist1[i][0]=3;
	    				maplist1[i+1][1]=maplist1[i][1]+i_platform3.getWidth();
	    				mDiamond.addDiamond(maplist1[i][1],3,i,1);
	    				
	    				i++;
	    				maplist1[i][0]=4;
	    				// Example: a jump block at 3000 with width 250 puts this gap row at 3250
	    				// and the next row at 3330.
	    				maplist1[i+1][1]=maplist1[i][1]+Sdeep;
	    				mDiamond.addDiamond(maplist1[i][1],4,i,1);
	    				
	    				// A second draw against a lower threshold decides whether a bamboo
	    				// building and another gap follow.
	    				Sj=30;
						Si=Tool.GetRandom(100, i*i);
	    				if(Si < Sj)
	    				{
	    					i++;
	    					maplist1[i][0]=0;
		    				maplist1[i+1][1]=maplist1[i][1]+i_zhulou.getWidth();
		    				mDiamond.addDiamond(maplist1[i][1], 0,i,1);
		    				
		    				i++;
		    				maplist1[i][0]=4;
		    				maplist1[i+1][1]=maplist1[i][1]+Sdeep;
		    				mDiamond.addDiamond(maplist1[i][1],4,i,1);
	    				}

	    				se=false;
	    				// This is level 1's only exit, taken after a jump sequence once i passes
	    				// 100. Row endll1 already holds the end x, written one step earlier.
	    				if(i>loopnum)
	    				{
	    					endll1=i+1;
	    					break;
	    				}
	    			}
	    		}

	    	}
	    }
	    
	    //第2关
	    se=true;
		// duanshu is not reset here, so it still holds level 1's count of five or more, and the
		// first linked row of this level can already start a jump.
		maplist2[0][0]=1;
		// Positions stay absolute: level 2 continues from level 1's end x.
		maplist2[0][1]=maplist1[endll1][1];
		maplist2[1][1]=maplist2[0][1]+i_platform1.getWidth();
		mDiamond.addDiamond(maplist2[0][1], 1,0,2);
		for(int i=1;i<200;i++)
	    {
	    	if(se==false)//上一块是跳块，紧接浅1块台阶
	    	{
	    		maplist2[i][0]=1;
	    		maplist2[i+1][1]=maplist2[i][1]+i_platform1.getWidth();
	    		mDiamond.addDiamond(maplist2[i][1], 1,i,2);
	    		duanshu=0;
	    		se=true;
	    	}
	    	else
	    	{
	    		maplist2[i][0]=2;
	    		maplist2[i+1][1]=maplist2[i][1]+i_platform2.getWidth();
	    		mDiamond.addDiamond(maplist2[i][1], 2,i,2);
	    		duanshu++;
	    		if(duanshu>=5)//超过一定间隔就跳块，
	    		{
	    			int Sj=50;
					int Si=Tool.GetRandom(100, i);
	    			if(Si < Sj)
	    			{
	    				i++;
	    				maplist2[i][0]=3;
	    				maplist2[i+1][1]=maplist2[i][1]+i_platform3.getWidth();
	    				mDiamond.addDiamond(maplist2[i][1], 3,i,2);
	    				
	    				i++;
						// Sj is still 50, so this draw splits the gap after the jump block between
						// a shallow (type 4) and a deep (type 5) gap.
						Si=Tool.GetRandom(100, i);
	    				if(Si < Sj)//跳块后接浅深度台阶
	    				{
	    					maplist2[i][0]=4;
	    					maplist2[i+1][1]=maplist2[i][1]+Sdeep;
	    					mDiamond.addDiamond(maplist2[i][1], 4,i,2);
	    				}
	    				else //跳块后接大型台阶
	    				{
	    					maplist2[i][0]=5;
	    					maplist2[i+1][1]=maplist2[i][1]+Bdeep;
	    					mDiamond.addDiamond(maplist2[i][1], 5,i,2);  
	    				
	    				}
	    				// Level 2 allows up to two bamboo-plus-gap pairs per jump sequence, each
	    				// behind its own draw.
	    				Sj=60;
	    				Si=Tool.GetRandom(100, i*i);
	    				if(Si < Sj)
	    				{
	    					i++;
	    					maplist2[i][0]=0;//竹楼
		    				maplist2[i+1][1]=maplist2[i][1]+i_zhulou.getWidth();//间隔
		    				mDiamond.addDiamond(maplist2[i][1], 0,i,2);
		    				
		    				i++;
		    				maplist2[i][0]=4;//深度
		    				maplist2[i+1][1]=maplist2[i][1]+Sdeep;//间隔
		    				mDiamond.addDiamond(maplist2[i][1], 4,i,2);
		    				
		    				Sj=60;
		    				Si=Tool.GetRandom(100, i_zhulou.getWidth()*i);
		    				if(Si < Sj)
		    				{
		    					i++;
		    					maplist2[i][0]=0;//竹楼
			    				maplist2[i+1][1]=maplist2[i][1]+i_zhulou.getWidth();//间隔
			    				mDiamond.addDiamond(maplist2[i][1], 0,i,2);
			    				
			    				i++;
			    				maplist2[i][0]=4;//深度
			    				maplist2[i+1][1]=maplist2[i][1]+Sdeep;//间隔
			    				mDiamond.addDiamond(maplist2[i][1], 4,i,2);
		    				}
	    				}
	    				se=false;
	    				// Level 1 starts at x 0, so maplist1[endll1][1] is its length L. Level 2
	    				// ends at the first jump sequence reaching 2L; for example, with L = 9000
	    				// it stops once a row sits at x 18000 or more.
	    				if(maplist2[i][1]>=maplist1[endll1][1]*2)
	    				{
	    					endll2=i+1;
	    					break;
	    				}
	    			}
	    		}

	    	}
	    }
		
		//第3关
		se=true;
		maplist3[0][0]=1;
		// Continues from level 2's end x.
		maplist3[0][1]=maplist2[endll2][1];
		maplist3[1][1]=maplist3[0][1]+i_platform1.getWidth();
		mDiamond.addDiamond(maplist3[0][1], 1,0,3);
		for(int i=1;i<200;i++)
	    {
	    	if(se==false)//上一块是跳块，紧接浅1块台阶
	    	{
	    		maplist3[i][0]=1;
	    		maplist3[i+1][1]=maplist3[i][1]+i_platform1.getWidth();
	    		mDiamond.addDiamond(maplist3[i][1], 1,i,3);
	    		duanshu=0;
	    		se=true;
	    	}
	    	else
	    	{
	    		maplist3[i][0]=2;
	    		maplist3[i+1][1]=maplist3[i][1]+i_platform2.getWidth();
	    		mDiamond.addDiamond(maplist3[i][1], 2,i,3);
	    		duanshu++;
	    		if(duanshu>=5)//超过一定间隔就跳块，
	    		{
	    			int Sj=50;
					// The first draw's second argument includes duanshu here, unlike levels 1 and
					// 2.
					int Si=Tool.GetRandom(100, i*duanshu);
	    			if(Si < Sj)
	    			{
	    				i++;
	    				maplist3[i][0]=3;
	    				maplist3[i+1][1]=maplist3[i][1]+i_platform3.getWidth();
	    				mDiamond.addDiamond(maplist3[i][1], 3,i,3);
	    				
	    				i++;
						Si=Tool.GetRandom(100, i);
						// With Sj lowered to 30, fewer results pass, so deep type 5 gaps are
						// chosen more often than in level 2.
						Sj=30;
	    				if(Si < Sj)//跳块后接浅深度台阶
	    				{
	    					maplist3[i][0]=4;
	    					maplist3[i+1][1]=maplist3[i][1]+Sdeep;
	    					mDiamond.addDiamond(maplist3[i][1], 4,i,3);
	    				}
	    				else //跳块后接大型台阶
	    				{
	    					maplist3[i][0]=5;
	    					maplist3[i+1][1]=maplist3[i][1]+Bdeep;
	    					mDiamond.addDiamond(maplist3[i][1], 5,i,3);    				
	    				}
	    				Sj=80;
	    				Si=Tool.GetRandom(100, i*i);
	    				if(Si < Sj)
	    				{
	    					i++;
	    					maplist3[i][0]=0;//竹楼
		    				maplist3[i+1][1]=maplist3[i][1]+i_zhulou.getWidth();//间隔
		    				mDiamond.addDiamond(maplist3[i][1], 0,i,3);
		    				
		    				i++;
		    				maplist3[i][0]=4;//深度
		    				// The first bamboo pair in this level is followed by a Bdeep gap and
		    				// the second by an Sdeep gap.
		    				maplist3[i+1][1]=maplist3[i][1]+Bdeep;//间隔
		    				mDiamond.addDiamond(maplist3[i][1], 4,i,3);
		    				
		    				Sj=80;
		    				Si=Tool.GetRandom(100, i_zhulou.getWidth()*i);
		    				if(Si < Sj)
		    				{
		    					i++;
		    					maplist3[i][0]=0;//竹楼
			    				maplist3[i+1][1]=maplist3[i][1]+i_zhulou.getWidth();//间隔
			    				mDiamond.addDiamond(maplist3[i][1], 0,i,3);
			    				
			    				i++;
			    				maplist3[i][0]=4;//深度
			    				maplist3[i+1][1]=maplist3[i][1]+Sdeep;//间隔
			    				mDiamond.addDiamond(maplist3[i][1], 4,i,3);
		    				}
	    				}
	    				se=false;
	    				// Ends at the first jump sequence reaching 3L, with L being level 1's
	    				// length.
	    				if(maplist3[i][1]>=maplist1[endll1][1]*3)
	    				{
	    					endll3=i+1;
	    					break;
	    				}
	    			}
	    		}

	    	}
	    }
		
		//第4关
		se=true;
		maplist4[0][0]=1;
		// Continues from level 3's end x.
		maplist4[0][1]=maplist3[endll3][1];
		maplist4[1][1]=maplist4[0][1]+i_platform1.getWidth();
		mDiamond.addDiamond(maplist4[0][1], 1,0,4);
		for(int i=1;i<200;i++)
	    {
	    	if(se==false)//上一块是跳块，紧接浅1块台阶
	    	{
	    		maplist4[i][0]=1;
	    		maplist4[i+1][1]=maplist4[i][1]+i_platform1.getWidth();
	    		mDiamond.addDiamond(maplist4[i][1], 1,i,4);
	    		duanshu=0;
	    		se=true;
	    	}
	    	else
	    	{
	    		maplist4[i][0]=2;
	    		maplist4[i+1][1]=maplist4[i][1]+i_platform2.getWidth();
	    		mDiamond.addDiamond(maplist4[i][1], 2,i,4);
	    		duanshu++;
	    		if(duanshu>=5)//超过一定间隔就跳块，
	    		{
	    			int Sj=50;
					int Si=Tool.GetRandom(100, i*duanshu);
	    			if(Si < Sj)
	    			{
	    				i++;
	    				maplist4[i][0]=3;
	    				maplist4[i+1][1]=maplist4[i][1]+i_platform3.getWidth();
	    				mDiamond.addDiamond(maplist4[i][1], 3,i,4);
	    				
	    				i++;
						Si=Tool.GetRandom(100, i);
						Sj=30;
	    				if(Si < Sj)//跳块后接浅深度台阶
	    				{
	    					maplist4[i][0]=4;
	    					maplist4[i+1][1]=maplist4[i][1]+Sdeep;
	    					mDiamond.addDiamond(maplist4[i][1], 4,i,4);
	    				}
	    				else //跳块后接大型台阶
	    				{
	    					maplist4[i][0]=5;
	    					maplist4[i+1][1]=maplist4[i][1]+Bdeep;
	    					mDiamond.addDiamond(maplist4[i][1], 5,i,4);    				
	    				}
	    				// Level 4 allows up to three bamboo-plus-gap pairs per jump sequence, all
	    				// followed by Bdeep gaps.
	    				Sj=70;
	    				Si=Tool.GetRandom(100, i*i);
	    				if(Si < Sj)
	    				{
	    					i++;
	    					maplist4[i][0]=0;//竹楼
		    				maplist4[i+1][1]=maplist4[i][1]+i_zhulou.getWidth();//间隔
		    				mDiamond.addDiamond(maplist4[i][1], 0,i,4);
		    				
		    				i++;
		    				maplist4[i][0]=4;//深度
		    				maplist4[i+1][1]=maplist4[i][1]+Bdeep;//间隔
		    				mDiamond.addDiamond(maplist4[i][1], 4,i,4);
		    				
		    				Sj=70;
		    				Si=Tool.GetRandom(100, i_zhulou.getWidth()*i);
		    				if(Si < Sj)
		    				{
		    					i++;
		    					maplist4[i][0]=0;//竹楼
			    				maplist4[i+1][1]=maplist4[i][1]+i_zhulou.getWidth();//间隔
			    				mDiamond.addDiamond(maplist4[i][1], 0,i,4);
			    				
			    				i++;
			    				maplist4[i][0]=4;//深度
			    				maplist4[i+1][1]=maplist4[i][1]+Bdeep;//间隔
			    				mDiamond.addDiamond(maplist4[i][1], 4,i,4);
		    				}
		    				
		    				// The third pair's draw uses the bamboo bitmap's height rather than
		    				// its width in the second argument.
		    				Sj=70;
		    				Si=Tool.GetRandom(100, i_zhulou.getHeight()*i);
		    				if(Si < Sj)
		    				{
		    					i++;
		    					maplist4[i][0]=0;//竹楼
			    				maplist4[i+1][1]=maplist4[i][1]+i_zhulou.getWidth();//间隔
			    				mDiamond.addDiamond(maplist4[i][1], 0,i,4);
			    				
			    				i++;
			    				maplist4[i][0]=4;//深度
			    				maplist4[i+1][1]=maplist4[i][1]+Bdeep;//间隔
			    				mDiamond.addDiamond(maplist4[i][1], 4,i,4);
		    				}
	    				}
	    				se=false;
	    				// Unlike levels 1 to 3, level 4 is closed by a fixed run-out instead of
	    				// ending right after the jump sequence.
	    				if(maplist4[i][1]>=maplist1[endll1][1]*4)
	    				{
	    					i++;
	    					maplist4[i][0]=1;//浅台阶
		    				maplist4[i+1][1]=maplist4[i][1]+i_platform1.getWidth();//间隔
		    				mDiamond.addDiamond(maplist4[i][1], 1,i,4);
		    				i++;
		    				// Twenty linked rows follow one single block; each pass writes the
		    				// next row's x, so row i+20 gets the final x.
		    				for(int yi=i;yi<i+20;yi++)
		    				{
		    					maplist4[yi][0]=2;//大台阶
			    				maplist4[yi+1][1]=maplist4[yi][1]+i_platform2.getWidth();//间隔
			    				mDiamond.addDiamond(maplist4[yi][1], 2,yi,4);
		    				}
		    				
		    				// maplist4[endll4][1] is therefore the whole map's end x, and UpDate
		    				// and Draw divide by it.
		    				endll4=i+20;
	    					break;
	    				}
	    			}
	    		}

	    	}
	    }
	}
	/**
	 * Loads every bitmap the map draws and builds the four speed sprites from the tx bitmaps.
	 */
	public void loadres()
	{
		i_background = Tool.loadImage(R.drawable.backgound);
		i_platform1=Tool.loadImage(R.drawable.platform1);//浅的系列
		i_platform2=Tool.loadImage(R.drawable.platform2);//长的系列，用在联（程度）
		i_platform3=Tool.loadImage(R.drawable.platform3);//跳得系列
		
		i_ui_progress=Tool.loadImage(R.drawable.ui_progress);
		i_zhulou=Tool.loadImage(R.drawable.zhulou);
		i_pandahead=Tool.loadImage(R.drawable.pandahead);
		
		i_tx1=Tool.loadImage(R.drawable.tx_2);
		i_tx2=Tool.loadImage(R.drawable.tx_3);
		i_tx3=Tool.loadImage(R.drawable.tx_4);
		i_tx4=Tool.loadImage(R.drawable.tx_5);
		
		s_tx1=new Sprite(i_tx1,2);
		s_tx2=new Sprite(i_tx2,2);
		s_tx3=new Sprite(i_tx3,2);
		s_tx4=new Sprite(i_tx4,2);
		
	}
	
	/**
	 * The marker x is -(themap_x*scale/total)+25; once it reaches scale, the level is won and
	 * scrolling stops. Example at width 480 with total 10000: themap_x -9300 gives
	 * -(-3199200/10000) = 319, and 319 + 25 = 344, so b_win is set.
	 */
	public void UpDate()
	{
		// Any width other than 480 uses the 600 scale.
		if(Tool.SCREEN_WIDTH==480)//480X320标准
		{
			if(-(themap_x*344/maplist4[endll4][1])+25>=344)//进度条为限值：-25+title.SW
			{
				b_win=true;
			}else
			{
				themap_x-=gamespeed;
			}
		}else//800X400标准
		{
			if(-(themap_x*600/maplist4[endll4][1])+25>=600)//进度条为限值：-25+title.SW
			{
				b_win=true;
			}else
			{
				themap_x-=gamespeed;
			}
		}
		
	}
	
	/**
	 * The order of drawing matters: segments are walked from level 1 to 4, and each visible
	 * segment overwrites gamespeed, so the highest-numbered visible level decides the speed used
	 * by the next UpDate.
	 */
	public void Draw(Canvas canvas)
	{
		// A new Paint is created on every call.
		Paint paint=new Paint();//画笔

		Tool.drawimage(canvas,i_background,paint, 0,0);
		
		if(Tool.SCREEN_WIDTH==480)//480X320标准
		{
			
			// In this branch the sprite is chosen before the segments run, so it reflects the
			// gamespeed left by the previous frame. The speed-60 sprite sits 5 pixels higher.
			if(gamespeed==30)
			{
				s_tx1.now_loop=false;
				s_tx1.Update();
				s_tx1.Paint(canvas, paint, 263, 20, 0);
			}else if(gamespeed==40)
			{
				s_tx2.now_loop=false;
				s_tx2.Update();
				s_tx2.Paint(canvas, paint, 263, 20, 0);
			}else if(gamespeed==50)
			{
				s_tx3.now_loop=false;
				s_tx3.Update();
				s_tx3.Paint(canvas, paint, 263, 20, 0);
			}else if(gamespeed==60)
			{
				s_tx4.now_loop=false;
				s_tx4.Update();
				s_tx4.Paint(canvas, paint, 263, 15, 0);
			}
			
			if(drawmapduan[0]==1)
			{
				//第1关
				for(int i=0;i<endll1;i++)
				{	
					// Rows are painted only while their screen x lies strictly between -300 and
					// 1100. With themap_x at -2000, a row at x 2500 is drawn at 500, while one at
					// 1500 (screen x -500) is skipped.
					if(themap_x+maplist1[i][1]>-300&&themap_x+maplist1[i][1]<1100)
					{
						gamespeed=30;
						// Types 4 and 5 match no case here, which is what leaves the gaps empty.
						if(maplist1[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist1[i][1],-70);
						}
						if(maplist1[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist1[i][1],213);
						}
						if(maplist1[i][0]==2)
						{
							Tool.drawimage(canvas, i_platform2, paint,themap_x+maplist1[i][1],213);
						}
						if(maplist1[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist1[i][1],213);
						}
					}
					// Turns this segment off once its end row has scrolled past -300.
					if(i==endll1-1&&themap_x+maplist1[i][1]<-300)//关闭此段地图
					{
						drawmapduan[0]=0;
					}
					// Enables the next segment as soon as this level's end row is left of 1100.
					// Because the next segment's flag is checked later in the same call, its rows
					// start drawing in this frame.
					if(i==endll1-1&&themap_x+maplist1[i][1]<1100)//启动下1段地图
					{
						
						drawmapduan[1]=1;
					}
				}
			}
			if(drawmapduan[1]==1)
			{
				//第2关
				for(int i=0;i<endll2;i++)
				{	
					if(themap_x+maplist2[i][1]>-300&&themap_x+maplist2[i][1]<1100)
					{
						gamespeed=40;
						if(maplist2[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist2[i][1],-70);
						}
						if(maplist2[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist2[i][1],213);
						}
						if(maplist2[i][0]==2)
						{
							Tool.drawimage(canvas,i_platform2, paint,themap_x+maplist2[i][1],213);
						}
						if(maplist2[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist2[i][1],213);
						}
					}
					if(i==endll2-1&&themap_x+maplist2[i][1]<-300)//关闭此段地图
					{
						drawmapduan[1]=0;
					}
					if(i==endll2-1&&themap_x+maplist2[i][1]<1100)//启动下1段地图
					{
						drawmapduan[2]=1;
					}
				}
			}
			if(drawmapduan[2]==1)
			{
				//第3关
				for(int i=0;i<endll3;i++)
				{	
					if(themap_x+maplist3[i][1]>-300&&themap_x+maplist3[i][1]<1100)
					{
						gamespeed=50;
						if(maplist3[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist3[i][1],-70);
						}
						if(maplist3[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist3[i][1],213);
						}
						if(maplist3[i][0]==2)
						{
							Tool.drawimage(canvas,i_platform2, paint,themap_x+maplist3[i][1],213);
						}
						if(maplist3[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist3[i][1],213);
						}
					}
					if(i==endll3-1&&themap_x+maplist3[i][1]<-300)//关闭此段地图
					{
						drawmapduan[2]=0;
					}
					if(i==endll3-1&&themap_x+maplist3[i][1]<1100)//启动下1段地图
					{
						drawmapduan[3]=1;
					}
				}
			}
			// Level 4 is the last segment and has no switch-off check.
			if(drawmapduan[3]==1)
			{
				//第4关
				for(int i=0;i<endll4;i++)
				{	
					if(themap_x+maplist4[i][1]>-300&&themap_x+maplist4[i][1]<1100)
					{
						gamespeed=60;
						if(maplist4[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist4[i][1],-70);
						}
						if(maplist4[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist4[i][1],213);
						}
						if(maplist4[i][0]==2)
						{
							Tool.drawimage(canvas,i_platform2, paint,themap_x+maplist4[i][1],213);
						}
						if(maplist4[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist4[i][1],213);
						}
					}
				}
			}
			
			// Four progress tiles sit side by side from x 25; the marker drawn below uses the same
			// formula as UpDate, so it reaches the win point exactly when b_win is set.
			for(int i=0;i<4;i++)//进度维护
			{
				Tool.drawimage(canvas, i_ui_progress, paint, 25+i*i_ui_progress.getWidth(),10);
			}
			
			//绘画头像（X=-(地图X*344/地图总长度）+25）
			Tool.drawimage(canvas, i_pandahead, paint, -(themap_x*344/maplist4[endll4][1])+25,5);
			
			//画钻石
			mDiamond.Draw(canvas,themap_x);
		}else//800X400标准
		{
			// Same segment logic as the 480 branch; only the draw heights differ: 50 for buildings
			// and 370 for platforms.
			if(drawmapduan[0]==1)
			{
				//第1关
				for(int i=0;i<endll1;i++)
				{	
					if(themap_x+maplist1[i][1]>-300&&themap_x+maplist1[i][1]<1100)
					{
						gamespeed=30;
						if(maplist1[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist1[i][1],50);
						}
						if(maplist1[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist1[i][1],370);
						}
						if(maplist1[i][0]==2)
						{
							Tool.drawimage(canvas, i_platform2, paint,themap_x+maplist1[i][1],370);
						}
						if(maplist1[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist1[i][1],370);
						}
					}
					if(i==endll1-1&&themap_x+maplist1[i][1]<-300)//关闭此段地图
					{
						drawmapduan[0]=0;
					}
					if(i==endll1-1&&themap_x+maplist1[i][1]<1100)//启动下1段地图
					{
						
						drawmapduan[1]=1;
					}
				}
			}
			if(drawmapduan[1]==1)
			{
				//第2关
				for(int i=0;i<endll2;i++)
				{	
					if(themap_x+maplist2[i][1]>-300&&themap_x+maplist2[i][1]<1100)
					{
						gamespeed=40;
						if(maplist2[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist2[i][1],50);
						}
						if(maplist2[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist2[i][1],370);
						}
						if(maplist2[i][0]==2)
						{
							Tool.drawimage(canvas,i_platform2, paint,themap_x+maplist2[i][1],370);
						}
						if(maplist2[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist2[i][1],370);
						}
					}
					if(i==endll2-1&&themap_x+maplist2[i][1]<-300)//关闭此段地图
					{
						drawmapduan[1]=0;
					}
					if(i==endll2-1&&themap_x+maplist2[i][1]<1100)//启动下1段地图
					{
						drawmapduan[2]=1;
					}
				}
			}
			if(drawmapduan[2]==1)
			{
				//第3关
				for(int i=0;i<endll3;i++)
				{	
					if(themap_x+maplist3[i][1]>-300&&themap_x+maplist3[i][1]<1100)
					{
						gamespeed=50;
						if(maplist3[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist3[i][1],50);
						}
						if(maplist3[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist3[i][1],370);
						}
						if(maplist3[i][0]==2)
						{
							Tool.drawimage(canvas,i_platform2, paint,themap_x+maplist3[i][1],370);
						}
						if(maplist3[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist3[i][1],370);
						}
					}
					if(i==endll3-1&&themap_x+maplist3[i][1]<-300)//关闭此段地图
					{
						drawmapduan[2]=0;
					}
					if(i==endll3-1&&themap_x+maplist3[i][1]<1100)//启动下1段地图
					{
						drawmapduan[3]=1;
					}
				}
			}
			if(drawmapduan[3]==1)
			{
				//第4关
				for(int i=0;i<endll4;i++)
				{	
					if(themap_x+maplist4[i][1]>-300&&themap_x+maplist4[i][1]<1100)
					{
						gamespeed=60;
						if(maplist4[i][0]==0)
						{
							Tool.drawimage(canvas, i_zhulou, paint,themap_x+maplist4[i][1],50);
						}
						if(maplist4[i][0]==1)
						{
							Tool.drawimage(canvas,i_platform1, paint,themap_x+maplist4[i][1],370);
						}
						if(maplist4[i][0]==2)
						{
							Tool.drawimage(canvas,i_platform2, paint,themap_x+maplist4[i][1],370);
						}
						if(maplist4[i][0]==3)
						{
							Tool.drawimage(canvas, i_platform3, paint,themap_x+maplist4[i][1],370);
						}
					}
				}
			}
			
			// Progress tiles use the same positions as in the 480 branch; the marker below scales
			// by 600.
			for(int i=0;i<4;i++)
			{
				Tool.drawimage(canvas, i_ui_progress, paint, 25+i*i_ui_progress.getWidth(),10);
			}
			
			//绘画头像（400X800标准：X=-(地图X*600/地图总长度）+25）
			Tool.drawimage(canvas, i_pandahead, paint, -(themap_x*600/maplist4[endll4][1])+25,5);
			
			// Here the sprite is drawn after the segments, so it reflects the gamespeed set in
			// this frame. The speed-60 sprite is shifted 10 pixels right.
			if(gamespeed==30)
			{
				s_tx1.now_loop=false;
				s_tx1.Update();
				s_tx1.Paint(canvas, paint, 437, 28, 0);
			}else if(gamespeed==40)
			{
				s_tx2.now_loop=false;
				s_tx2.Update();
				s_tx2.Paint(canvas, paint, 437, 28, 0);
			}else if(gamespeed==50)
			{
				s_tx3.now_loop=false;
				s_tx3.Update();
				s_tx3.Paint(canvas, paint, 437, 28, 0);
			}else if(gamespeed==60)
			{
				s_tx4.now_loop=false;
				s_tx4.Update();
				s_tx4.Paint(canvas, paint, 447, 28, 0);
			}
			
			//画钻石
			mDiamond.Draw(canvas,themap_x);
		}
	}
}
