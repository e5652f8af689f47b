/*
 * Holds a dense matrix A copied from caller arrays, an optional augmented matrix augA that adds a
 * right-hand-side column, and a lazily built transpose cached in transposeA. Linear systems are
 * solved on augA in order: fill it (two-array constructor or augmentA), reduce it to
 * upper-triangular form in place with one elimination method, then read the solution with backSub.
 * The tridiagonal pair triDiagGaussElim then triDiagBackSub follows the same order on a
 * four-column compact layout. Methods that change A drop the cached transpose so transposeTimes
 * rebuilds it.
 */
package com.bribefen.matrix;

public class Matrix { 
	
	private int numRows = 0;
	private int numCols = 0;
	/**
	 * getAMatrix returns this array itself, so writes through it do not clear transposeA; setEntry
	 * keeps the cache consistent.
	 */
	private double[][] A = null;
	/**
	 * numRows by numCols+1 once built: the last column holds the right-hand side, and elimination
	 * overwrites it in place.
	 */
	private double[][] augA = null;
	/**
	 * Null until transposeA or a transposeTimes call builds it; setEntry, setAMatrix, swapARows
	 * and swapACols reset it to null.
	 */
	private double[][] transposeA = null;


	public Matrix() { }

	public Matrix(int numRows, int numCols) {
		this.numRows = numRows;
		this.numCols = numCols;
		A = new double[numRows][numCols];
	} 

	/**
	 * Copies entries, so later changes to the caller's array do not reach this matrix; reading
	 * A[0] means an empty array throws, and every row is taken to be as long as the first.
	 */
	public Matrix(double[][] A) {
		numRows = A.length;
		numCols = A[0].length;
		this.A = new double[numRows][numCols];
		for(int i=0; i<=numRows-1; i++){
			for(int j=0; j<=numCols-1; j++){
				this.A[i][j] = A[i][j];
			}
		}
	}

	public Matrix(double[][] A, double[] b) {
		numRows = A.length;
		numCols = A[0].length;
		this.A = new double[numRows][numCols];
		for(int i=0; i<=numRows-1; i++){
			for(int j=0; j<=numCols-1; j++){
				this.A[i][j] = A[i][j];
			}
		}
		// b needs at least numRows entries; e.g. A = [[2,1],[0,3]] with b = [5,6] gives augA =
		// [[2,1,5],[0,3,6]].
		augA = new double[numRows][numCols+1];
		for(int i=0; i<=numRows-1; i++){
			for(int j=0; j<=numCols-1; j++){
				augA[i][j] = A[i][j];
			}
		}
		for (int k=0; k<=numRows-1;k++){
			augA[k][numCols] = b[k];
		}
	} 

	public void setEntry(double x,int row,int col){
		A[row][col] = x;
		transposeA = null;
	}

	/**
	 * Changes only the stored count, not the size of A.
	 */
	public void setNumRows(int numRows) {
		this.numRows = numRows;
	} 

	public void setNumCols(int numCols) {
		this.numCols = numCols;
	} 

	public void setAMatrix(double[][] A) {
		transposeA = null;
		numRows = A.length;
		numCols = A[0].length;
		this.A = new double[numRows][numCols];
		for(int i=0; i<=numRows-1; i++){
			for(int j=0; j<=numCols-1; j++){
				this.A[i][j] = A[i][j];
			}
		}
	} 

	public double[][] getAMatrix() {
		return A;
	} 
	
	public double[][] getAugAMatrix() {
		return augA;
	} 
	
	public double[][] getTransposeA() {
		return transposeA;
	} 
	
	public double getEntry(int row,int col){
		return A[row][col];
	}

	public int getNumRows() {
		return numRows;
	} 

	public int getNumCols() {
		return numCols;
	} 

	
	/**
	 * Refills augA from the current A and b on every call, discarding any elimination already
	 * done; the array is allocated only when none exists yet.
	 */
	public void augmentA(double[] b){
// Construct the augmented matrix, augA
		if(augA == null){
			augA =  new double[numRows][numCols+1];
		}
		for(int i=0; i<=numRows-1; i++){
			for(int j=0; j<=numCols-1; j++){
				augA[i][j] = A[i][j];
			}
		}
		for (int k=0; k<=numRows-1;k++){
			augA[k][numCols] = b[k];
		}
	}
	
	
	public void swapARows(int firstRow, int secondRow) {
// Swap rows of A matrix 
		transposeA = null;
		double tempRowSlot = 0;
		for(int i=0;i<=numCols-1;i++){
				tempRowSlot =  A[firstRow][i];
				A[firstRow][i] = A[secondRow][i];
				A[secondRow][i] = tempRowSlot;
			}
	}

	/**
	 * Runs to numCols inclusive so the right-hand-side entry moves with its row.
	 */
	public void swapAugARows(int firstRow, int secondRow) {
// Swap rows of aug A matrix A 
		double tempRowSlot = 0;
		for(int i=0; i<=numCols; i++){
				tempRowSlot = augA[firstRow][i];
				augA[firstRow][i] = augA[secondRow][i];
				augA[secondRow][i] = tempRowSlot;
			}
	}


	public void swapACols(int firstCol, int secondCol) {
// Swap columns of A matrix
		transposeA = null;
		double tempColSlot = 0;
		for(int i=0; i<=numRows-1; i++){
				tempColSlot =  A[i][firstCol];
				A[i][firstCol] = A[i][secondCol];
				A[i][secondCol] = tempColSlot;
			}
						
	}
	
	public void transposeA() {
// Make transpose of A matrix  
		transposeA = new double[numCols][numRows];
		for (int row=0; row<=numCols-1;row++){
			for (int col=0; col<=numRows-1;col++){
				transposeA[row][col]= A[col][row];
			}}
	}

	/**
	 * Result is numRows by B's column count; each entry sums numCols terms, so B needs at least
	 * numCols rows.
	 */
	public double[][] times(Matrix B) {  
// Do Matrix times Matrix
		double[][] tempMat = new double[numRows][B.getNumCols()]; 
		double sum=0;
		int i = 0; int j=0; int k=0; 
		for(i=0; i<=numRows-1; i++){    
			for(j=0; j<=B.getNumCols()-1; j++){
				sum=0;
				for(k=0;k<=numCols-1;k++){
					sum += A[i][k]*B.getEntry(k, j);
				}
			tempMat[i][j]= sum;
		}}
		return tempMat;
}
	
	public double[][] times(double[][] B) {  
// Do Matrix times Matrix
		double[][] tempMat = new double[numRows][B[0].length]; 
		double sum=0;
		int i = 0; int j=0; int k=0; 
		for(i=0; i<=numRows-1; i++){    
			for(j=0; j<=B[0].length-1; j++){
				sum=0;
				for(k=0;k<=numCols-1;k++){
					sum += A[i][k]*B[k][j];
				}
			tempMat[i][j]= sum;
		}}
		return tempMat;
}
	
	/**
	 * Sums over b.length, so b should have numCols entries; the result has one entry per row of A.
	 */
	public double[] times(double[] b) {  
// Do Matrix times Vector
		double[] tempVec = new double[numRows]; 
		double sum=0;
		int i = 0; int j=0; 
		for(i=0; i<=numRows-1; i++){    
			sum=0;
				for(j=0;j<=b.length-1;j++){
					sum += A[i][j]*b[j];
				}
		tempVec[i]= sum;
		}
		return tempVec;
}
		
	/**
	 * Reuses the cached transpose when present, so repeated calls with A unchanged skip the
	 * rebuild.
	 */
	public double[][] transposeTimes(Matrix B) {  
// Do transpose(Matrix) times Matrix
		if(transposeA == null) {
			transposeA =  new double[numCols][numRows];
			for (int row=0; row<=numCols-1;row++){
				for (int col=0; col<=numRows-1;col++){
						transposeA[row][col]= A[col][row];
				}}
			}
		double[][] tempMat = new double[numCols][B.getNumCols()]; 
		double sum=0;
		int i = 0; int j=0; int k=0; 
		for(i=0; i<=numCols-1; i++){    
			for(j=0; j<=B.getNumCols()-1; j++){
				sum=0;
				for(k=0;k<=numRows-1;k++){
					sum += transposeA[i][k]*B.getEntry(k,j);
				}
			tempMat[i][j]= sum;
		}}
		return tempMat;
}
	
	public double[][] transposeTimes(double[][] B) {  
// Do transpose(Matrix) times Matrix
		if(transposeA == null) {
			transposeA =  new double[numCols][numRows];
			for (int row=0; row<=numCols-1;row++){
				for (int col=0; col<=numRows-1;col++){
					transposeA[row][col]= A[col][row];
				}}
			}
		double[][] tempMat = new double[numCols][B[0].length]; 
		double sum=0;
		int i = 0; int j=0; int k=0; 
		for(i=0; i<=numCols-1; i++){    
			for(j=0; j<=B[0].length-1; j++){
				sum=0;
				for(k=0;k<=numRows-1;k++){
					sum += transposeA[i][k]*B[k][j];
				}
			tempMat[i][j]= sum;
		}}
		return tempMat;
}
	
	public double[] transposeTimes(double[] b) {  
// Do transpose(Matrix) times Vector
		if(transposeA == null) {
			transposeA =  new double[numCols][numRows];
			for (int row=0; row<=numCols-1;row++){
				for (int col=0; col<=numRows-1;col++){
					transposeA[row][col]= A[col][row];
				}}
			}
		double[] tempVec = new double[numCols]; 
		double sum=0;
		int i = 0; int j=0; 
		for(i=0; i<=numCols-1; i++){    
			sum=0;
			for(j=0;j<=numRows-1;j++){
				sum += transposeA[i][j]*b[j];
			}
		tempVec[i]= sum;
		}
		return tempVec;
}
	
	/**
	 * Works from the last row upward, reading only entries on and above the diagonal plus the last
	 * column; e.g. [[2,1,5],[0,3,6]] gives x1 = 6/3 = 2, then x0 = (5 - 1*2)/2 = 1.5. A zero
	 * diagonal entry divides by zero.
	 */
	public double[] backSub() {  
// Do back-substitution
		double[] x = new double[numRows]; 
		int i = 0; int k=0;
		double sum = 0;
		for (k=numRows-1;k>=0;k--){
			sum=0;
			for (i=k+1;i<=numCols-1;i++){
				sum += augA[k][i]*x[i];
			}
			x[k]=(augA[k][numCols]-sum)/augA[k][k];
		}
		return x;
}

	/**
	 * Column updates start at i+1 because backSub never reads column i below the diagonal, so
	 * those entries keep their old values. Every pivot augA[i][i] must be nonzero.
	 */
	public void gaussElim() {  
// Do Gaussian Elimination with No Partial Pivoting
		int i = 0; int j=0; int k=0;
		double multiplier = 0;
		for (i=0; i<=numCols-1; i++){  
			for (j=i+1; j<=numRows-1; j++){
				multiplier = augA[j][i]/augA[i][i];
				for (k=i+1; k<=numCols; k++){
					augA[j][k] = augA[j][k]-(multiplier*augA[i][k]);
				}
				}
			}
		}

	public void gaussElimPivot() {  
// Do Gaussian Elimination with Partial Pivoting
		int i = 0; int j=0; int k=0; int maxRow=0;
		double multiplier = 0, maxPivot = 0;
		for (i=0; i<=numCols-1; i++){ 
			maxRow = i;
			// Finds the row at or below i with the largest absolute value in column i and swaps it
			// up, so no entry beneath the pivot is larger in size than the divisor.
			maxPivot = Math.abs(augA[i][i]);
			for(k=i+1; k<=numRows-1; k++){
				if (Math.abs(augA[k][i]) > maxPivot){
					maxRow = k;
					maxPivot = Math.abs(augA[k][i]);
				}
			}
			if (maxRow != i){
				swapAugARows(maxRow,i);
			}
			for (j=i+1; j<=numRows-1; j++){
				multiplier = augA[j][i]/augA[i][i];
				for (k=i+1; k<=numCols; k++){
					augA[j][k] = augA[j][k]-(multiplier*augA[i][k]);
				}
				}
			}
		}
									

	public void gaussElimScaledPivot() {  
// Do Gaussian Elimination with Scaled Partial Pivoting
		int i = 0; int j=0; int k=0; int maxRow=0;
		double multiplier = 0, maxPivot = 0;
		double[] s = new  double[numRows];
		for (i=0; i<=numCols-1; i++){ 
			// s[k] is the largest absolute entry of row k over columns i to numCols-1, leaving out
			// the right-hand side, recomputed each step for the remaining submatrix.
			for (k=i;k<=numRows-1;k++){
				s[k] = Math.abs(augA[k][i]);
				for (j=i+1;j<=numCols-1;j++){
					if (Math.abs(augA[k][j]) >= s[k]){
						s[k] = Math.abs(augA[k][j]);
					}
				}
			}
			maxRow = i;
			// Candidates are compared relative to their row's scale: for rows [2,100] and [1,1],
			// plain partial pivoting keeps the 2, but here 2/100 = 0.02 loses to 1/1 = 1, so the
			// second row moves up. A row whose remaining entries are all zero has s = 0, giving
			// NaN or infinity in these ratios.
			maxPivot = Math.abs(augA[i][i])/s[i];
			for(k=i+1; k<=numRows-1; k++){
				if (Math.abs(augA[k][i])/s[k] > maxPivot){
					maxRow = k;
					maxPivot = Math.abs(augA[k][i])/s[k];
				}
			}
			if (maxRow != i){
				swapAugARows(maxRow,i);
			}
			for (j=i+1; j<=numRows-1; j++){
				multiplier = augA[j][i]/augA[i][i];
				for (k=i+1; k<=numCols; k++){
					augA[j][k] = augA[j][k]-(multiplier*augA[i][k]);
				}
				}
			}
		}

	/**
	 * Reads one row per unknown: column 0 is the entry left of the diagonal, 1 the diagonal, 2 the
	 * entry right of it and 3 the right-hand side; triDiagGaussElim must run first.
	 */
	public double[] triDiagBackSub() {  
// Do back-substitution for tridiagonal  augmented matrix, augA
// Assume matrix is given in the form of a tridiagonal matrix in augA
		int i=0;
		double[] x = new double[numRows]; 
		// The last row has no right neighbour, so its unknown is right-hand side over diagonal.
		x[numRows-1] = augA[numRows-1][3]/augA[numRows-1][1];
		for (i = numRows-2; i >= 0; i--){
			x[i] = (augA[i][3] - augA[i][2]*x[i+1])/augA[i][1];
		}	
		return x;
	}
	
	/**
	 * Each row subtracts a multiple of the row above: m = -lower/previous diagonal, then its
	 * diagonal and right-hand side gain m times the row above; column 0 is left as is since
	 * back-substitution ignores it. Rows [0,2,1,3] and [4,5,0,6] give m = -2, diagonal 5 + 1*(-2)
	 * = 3 and right-hand side 6 - 6 = 0.
	 */
	public void triDiagGaussElim() {  
// Do Gaussian Elimination for tridiagonal augmented matrix, augA
// Assume matrix is given in the form of a tridiagonal matrix in augA
		double m = 0;
		int i=0;
		for (i=1;i<=numRows-1;i++) {
			m=-augA[i][0]/augA[i-1][1];
			augA[i][1]=augA[i][1]+augA[i-1][2]*m;
			augA[i][3]=augA[i][3]+m*augA[i-1][3];
		}
	}


}
